package galmevik.devtros.installmentsbookkeeper.printpdf;

import android.content.Context;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;

import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Util;

/**
 * Page event of the PDF reports. At the end of every page it draws a footer in the bottom
 * margin: a thin rule, the firm name on the left and "Page n of m" on the right. The total page
 * count is not known until the document closes, so it goes into a template filled in
 * onCloseDocument.
 */
public class TableHeader extends PdfPageEventHelper {

    private final String firmName;
    private final String pageLabel;
    private final String ofLabel;
    private final Font font = new Font(Font.FontFamily.HELVETICA, 8, Font.NORMAL, BaseColor.GRAY);
    private PdfTemplate total;
    private int lastPage = 0;

    public TableHeader(Context context) {
        String name = "";
        try {
            String[] firm = Util.firmData(context);
            if (firm != null && firm[1] != null)
                name = firm[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        firmName = name;
        pageLabel = context.getText(R.string.pdf_page).toString();
        ofLabel = context.getText(R.string.pdf_page_of).toString();
    }

    @Override
    public void onOpenDocument(PdfWriter writer, Document document) {
        total = writer.getDirectContent().createTemplate(30, 12);
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        PdfContentByte canvas = writer.getDirectContent();
        Rectangle page = document.getPageSize();
        float left = document.left();
        float right = document.right();
        // Halfway down the bottom margin, so the footer never overlaps the page content: 25 pt
        // up with the reports' 50 pt margin, 5 pt up with a 10 pt margin.
        float y = Math.max(document.bottom() / 2, 4f) + page.getBottom();

        canvas.saveState();
        canvas.setColorStroke(BaseColor.LIGHT_GRAY);
        canvas.setLineWidth(0.5f);
        canvas.moveTo(left, y + 10);
        canvas.lineTo(right, y + 10);
        canvas.stroke();
        canvas.restoreState();

        ColumnText.showTextAligned(canvas, Element.ALIGN_LEFT, new Phrase(firmName, font), left, y, 0);

        lastPage = writer.getPageNumber();
        String pageText = pageLabel + " " + lastPage + " " + ofLabel + " ";
        float textWidth = font.getCalculatedBaseFont(false).getWidthPoint(pageText, font.getSize());
        // The template is 30 pt wide, so the text ends that far from the right edge.
        ColumnText.showTextAligned(canvas, Element.ALIGN_LEFT, new Phrase(pageText, font), right - 30 - textWidth, y, 0);
        canvas.addTemplate(total, right - 30, y);
    }

    @Override
    public void onCloseDocument(PdfWriter writer, Document document) {
        // The number of the last page footed is the page count.
        ColumnText.showTextAligned(total, Element.ALIGN_LEFT,
                new Phrase(String.valueOf(lastPage), font), 0, 0, 0);
    }
}
