package net.pelronix.unified.util;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * Writes a table as an Excel workbook into the Download folder. The file is in Excel's XML
 * spreadsheet format (SpreadsheetML), which Excel and WPS open as an .xls: one named sheet, a
 * title row, then the data rows, every cell as text.
 */
public class ExcelUtil {
    private static String sSheetName;
    private static String[] sTitle;

    /**
     * Sets up the sheet name and title row of the file that writeObjListToExcel writes next.
     */
    public static void initExcel(String fileName, String sheetName, String[] title) {
        sSheetName = sheetName;
        sTitle = title;
    }

    public static void writeObjListToExcel(List<? extends List<String>> objList, String fileName, Context c) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        file.getParentFile().mkdirs();
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<?mso-application progid=\"Excel.Sheet\"?>\n"
                    + "<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\""
                    + " xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">\n"
                    + "<Worksheet ss:Name=\"" + escape(sSheetName) + "\">\n<Table>\n");
            writeRow(w, Arrays.asList(sTitle));
            for (List<String> row : objList) {
                writeRow(w, row);
            }
            w.write("</Table>\n</Worksheet>\n</Workbook>\n");
            Toast.makeText(c, "导出成功：" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(c, "导出失败", Toast.LENGTH_SHORT).show();
        }
    }

    private static void writeRow(Writer w, List<String> cells) throws IOException {
        w.write("<Row>");
        for (String cell : cells) {
            w.write("<Cell><Data ss:Type=\"String\">" + escape(cell) + "</Data></Cell>");
        }
        w.write("</Row>\n");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
