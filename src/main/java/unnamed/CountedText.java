/*
 * Holds a text value paired with an integer count, filled either through the no-argument
 * constructor and setters or through the two-argument constructor, and rendered by toString.
 */
package unnamed;

public class CountedText {
    private String text;
    private int count;

    public CountedText() {}

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        // Joins two decoded fragments, the count and the text, then a closing quote and brace; a
        // null text is appended as the word null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.count + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.text + "'}";
    }

    /**
     * The count comes first and the text second, the reverse of the field order.
     */
    public CountedText(int i, String str) {
        this.count = i;
        this.text = str;
    }
}
