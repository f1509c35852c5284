package galmevik.devtros.installmentsbookkeeper.DialogListAndIcon;

/**
 * One row of a chooser dialog: a drawable resource shown beside a line of text.
 */
public class EntitiyDialog {
    private int icon;
    private String text;

    public EntitiyDialog(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
