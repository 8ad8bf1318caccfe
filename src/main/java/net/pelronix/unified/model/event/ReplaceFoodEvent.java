package net.pelronix.unified.model.event;

//替换食谱
public class ReplaceFoodEvent {
}
