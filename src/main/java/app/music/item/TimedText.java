/*
 * Pairs a line of text with a long position, exposed through getters.
 */
package app.music.item;

public class TimedText {
    public long position;
    public String text;

    public long getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }
}
