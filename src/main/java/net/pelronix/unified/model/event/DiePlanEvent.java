package net.pelronix.unified.model.event;

//饮食计划改变
public class DiePlanEvent {
}
