/*
 * Breaks a markup string into positioned TextSegment pieces while the object is constructed, then
 * draws them and advances them one after another. The constructor consumes the text from the
 * front, expands $message(key) references, switches colour on $color(r,g,b[,a]) and font size on
 * $font(n), and places text either word by word (when the host's word wrap is on) or character by
 * character, tracking a pen position px/py. Each finished piece is appended to lines. updateLines
 * calls advance on the segments in list order, and appliedCount records how many have finished.
 */
package app.base2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.TextBuffer;

/**
 * テキストを折り返して文字列片に分割し、描画する
 */
class TextLayout {
    /**
     * Segments in creation order; draw and updateLines index into it.
     */
    private SyncList lines = new SyncList();
    private int totalHeight;
    /**
     * Number of leading segments whose advance has returned false, or all of them after a forced
     * completion.
     */
    private int appliedCount;
    
    public TextLayout(String text,
                      int x,
                      int y,
                      int width,
                      int height,
                      int areaWidth,
                      int areaHeight,
                      int rightMargin,
                      Color2 color,
                      Color2 backgroundColor,
                      Font font,
                      boolean autoSpace,
                      boolean centerX,
                      boolean centerY) {
        // Every stringWidth below measures with the canvas's current font, so the font is set
        // before any measuring and again on each $font command.
        DrawCanvas gx = AppContext2.getGraphics();
        gx.setFont(font);
        boolean isAutoWrap = AppContext2
                .getGameHost()
                .isWordWrap();
        TextBuffer sb = new TextBuffer();
        TextSegment segment;
        // px/py is where the next segment goes; px starts at the aligned start of the first line.
        int px = alignOffset(text,
                             x,
                             areaWidth,
                             centerX,
                             gx);
        int py = verticalOffset(text,
                                y,
                                areaHeight,
                                centerY,
                                gx);
        boolean useFUll = AppContext2
                .getGameHost()
                .useFullWidthSpace();
        // fullSpace is the unit for the optional line indent: a full-width space when enabled,
        // otherwise an ASCII space.
        String fullSpace = useFUll ? "　" : " ";
        while (0 != text.length()) {
            // Expansion happens at the top of every pass, so commands produced by a message are
            // seen by the checks below.
            text = expandMessages(text);
            // $color(r,g,b) : 文字色の変更
            if (text.startsWith("$color(")) {
                // The argument runs from after "$color(" (7 characters) to the first ")";
                // "$color(255,0,0)Hi" yields "255,0,0" and leaves "Hi".
                int endIndex = text.indexOf(")");
                String colorStr = text.substring(7,
                                                 endIndex);
                String[] colors = colorStr.split(",");
                // Pending characters are flushed in the old colour first, so the new colour
                // applies only from here on. Without word wrap, px then moves past the flushed
                // text so the next piece continues on the same line.
                if (0 != sb.length()) {
                    addLine(sb,
                            px,
                            py,
                            color,
                            backgroundColor,
                            font);
                    if (!isAutoWrap) {
                        px += gx.stringWidth(sb.toString());
                    }
                    sb = new TextBuffer();
                }
                // Only three or four parts change the colour; any other count keeps the current
                // one.
                if (colors.length == 3) {
                    color = new Color2(Integer.parseInt(colors[0]),
                                       Integer.parseInt(colors[1]),
                                       Integer.parseInt(colors[2]));
                }
                else if (colors.length == 4) {
                    color = new Color2(Integer.parseInt(colors[0]),
                                       Integer.parseInt(colors[1]),
                                       Integer.parseInt(colors[2]),
                                       Integer.parseInt(colors[3]));
                }
                text = text.substring(endIndex + 1);
                continue;
            }
            // $font(size) : フォントの変更
            else if (text.startsWith("$font(")) {
                // "$font(" is 6 characters, so "$font(20)" yields size 20; only a single value
                // changes the font.
                int endIndex = text.indexOf(")");
                String fontStr = text.substring(6,
                                                endIndex);
                String[] fonts = fontStr.split(",");
                if (0 != sb.length()) {
                    addLine(sb,
                            px,
                            py,
                            color,
                            backgroundColor,
                            font);
                    if (!isAutoWrap) {
                        px += gx.stringWidth(sb.toString());
                    }
                    sb = new TextBuffer();
                }
                if (fonts.length == 1) {
                    font = new Font(Integer.parseInt(fonts[0]));
                    gx.setFont(font);
                }
                text = text.substring(endIndex + 1);
                continue;
            }
            // A leading space advances px by the width of an ASCII space and is dropped, or is
            // replaced by a full-width space in the buffer when that option is on.
            if (text.charAt(0) == ' ') {
                px += gx.stringWidth(" ");
                if (useFUll) {
                    sb.append("　");
                }
                text = text.substring(1);
                continue;
            }
            String temp = text;
            // 単語単位で折り返す
            if (isAutoWrap) {
                boolean isNewLine;
                int spaceIndex = text.indexOf(" ");
                int lineIndex = text.indexOf("\n");
                int cmdIndex = text.indexOf("$");
                // $color( / $font( 以外の $ は区切りとして扱わない
                if ((cmdIndex != -1) && !text.substring(cmdIndex + 1).startsWith("color(") && !text.substring(cmdIndex + 1).startsWith("font(")) {
                    cmdIndex = -1;
                }
                if ((spaceIndex == -1) && (lineIndex == -1) && (cmdIndex == -1)) {
                    isNewLine = false;
                    text = "";
                }
                else {
                    // index ends up as the smallest delimiter position found.
                    int index = 10000;
                    if ((spaceIndex != -1) && (spaceIndex < index)) {
                        index = spaceIndex;
                    }
                    if ((lineIndex != -1) && (lineIndex < index)) {
                        index = lineIndex;
                    }
                    if ((cmdIndex != -1) && (cmdIndex < index)) {
                        index = cmdIndex;
                    }
                    isNewLine = false;
                    // The space is left in text for the leading-space rule on the next pass, the
                    // newline is consumed and marks a break after this word, and a command is left
                    // for the command checks.
                    if (index == spaceIndex) {
                        temp = text.substring(0, spaceIndex);
                        text = text.substring(spaceIndex);
                    }
                    else if (index == lineIndex) {
                        temp = text.substring(0, lineIndex);
                        isNewLine = true;
                        text = text.substring(lineIndex + 1);
                    }
                    else if (index == cmdIndex) {
                        temp = text.substring(0, cmdIndex);
                        text = text.substring(cmdIndex);
                    }
                    else {
                        temp = null;
                    }
                }
                // 句読点は直前の単語に付ける
                if (!isNewLine) {
                    if (text.matches("^[,\\.、，。][\\\"”」].*")) {
                        temp = temp + text.substring(0, 2);
                        text = text.substring(2);
                    }
                    else if (text.matches("^[,\\.、，。].*")) {
                        temp = temp + text.substring(0, 1);
                        text = text.substring(1);
                    }
                }
                // The word wraps when it would pass areaWidth - rightMargin. For example, with
                // areaWidth 300, margin 20, px 250 and a word 40 wide, 290 > 280 moves it to a new
                // line: px resets to the aligned start, plus one fullSpace when needsSpace accepts
                // the first remaining character, and py drops by one line pitch.
                if (areaWidth - rightMargin < px + gx.stringWidth(temp)) {
                    px = alignOffset(text,
                                     x,
                                     areaWidth,
                                     centerX,
                                     gx);
                    if (!centerX) {
                        if ((0 != text.length()) && needsSpace(autoSpace,
                                                               text.substring(0, 1))) {
                            px += gx.stringWidth(fullSpace);
                        }
                    }
                    py += lineSpacing(gx);
                }
                // A segment is added even for an empty word, such as when the text starts with a
                // newline.
                segment = new TextSegment(temp,
                                          px,
                                          py,
                                          color,
                                          backgroundColor,
                                          font);
                lines.add(segment);
                px += gx.stringWidth(temp);
                // After a newline-ended word, the next line starts the same way as after a wrap.
                if (isNewLine) {
                    px = alignOffset(text,
                                     x,
                                     areaWidth,
                                     centerX,
                                     gx);
                    if (!centerX) {
                        if ((0 != text.length()) && needsSpace(autoSpace,
                                                               text.substring(0, 1))) {
                            px += gx.stringWidth(fullSpace);
                        }
                    }
                    py += lineSpacing(gx);
                }
                continue;
            }
            // In character mode, a newline flushes the buffer, and the next line's start is
            // computed from the text after the newline, so centring measures that line.
            if (text.charAt(0) == '\n') {
                if (0 != sb.length()) {
                    addLine(sb,
                            px,
                            py,
                            color,
                            backgroundColor,
                            font);
                    sb = new TextBuffer();
                }
                temp = "";
                if (1 < text.length()) {
                    temp = text.substring(1);
                }
                px = alignOffset(temp,
                                 x,
                                 areaWidth,
                                 centerX,
                                 gx);
                if (!centerX) {
                    if ((2 <= text.length()) && needsSpace(autoSpace,
                                                           text.substring(1,
                                                                          2))) {
                        px += gx.stringWidth(fullSpace);
                    }
                }
                py += lineSpacing(gx);
            }
            else {
                // Character mode tries adding one character; if buffer plus character would
                // overflow, the buffer is flushed and a new line begins.
                temp = text.substring(0,
                                      1);
                if (areaWidth - rightMargin < px + gx.stringWidth(sb.toString() +
                        temp)) {
                    // Punctuation never starts a line: an overflowing punctuation character stays
                    // on the current line past the margin.
                    if (!isPunctuation(temp)) {
                        if (0 != sb.length()) {
                            // A comma or period (with an optional closing quote) starting the
                            // remaining text is pulled onto the line before flushing, and temp
                            // becomes the character after it.
                            if (text.matches("^[,\\.、，。][\\\"”」].*")) {
                                sb.append(text.substring(0,
                                                         2));
                                text = text.substring(2);
                                temp = text.substring(0,
                                                      1);
                            }
                            else if (text.matches("^[,\\.、，。].*")) {
                                sb.append(text.substring(0,
                                                         1));
                                text = text.substring(1);
                                temp = text.substring(0,
                                                      1);
                            }
                            addLine(sb,
                                    px,
                                    py,
                                    color,
                                    backgroundColor,
                                    font);
                            sb = new TextBuffer();
                        }
                        px = alignOffset(text,
                                         x,
                                         areaWidth,
                                         centerX,
                                         gx);
                        if (!centerX) {
                            if ((2 <= text.length()) && needsSpace(autoSpace,
                                                                   text.substring(1,
                                                                                  2))) {
                                px += gx.stringWidth(fullSpace);
                            }
                        }
                        py += lineSpacing(gx);
                    }
                }
                // The character goes into the buffer on every path, so a line after a break starts
                // with at least this character.
                sb.append(temp);
            }
            // Both paths remove exactly one character here; any pulled punctuation was already
            // removed above.
            text = text.substring(1);
        }
        // Whatever is still buffered becomes the final segment.
        if (0 != sb.length()) {
            addLine(sb,
                    px,
                    py,
                    color,
                    backgroundColor,
                    font);
            sb = new TextBuffer();
        }
        // The last line's y plus the font size, e.g. py 200 with size 14 gives 214.
        totalHeight = py + (int) font.getSize();
    }
    
    /**
     * The caller must start a new buffer afterwards, since the segment takes the buffer's current
     * string.
     */
    private void addLine(TextBuffer textbuffer,
                         int x,
                         int y,
                         Color2 color,
                         Color2 backgroundColor,
                         Font font) {
        TextSegment seg = new TextSegment(textbuffer.toString(),
                                          x,
                                          y,
                                          color,
                                          backgroundColor,
                                          font);
        lines.add(seg);
    }
    
    /**
     * Line pitch is 1.3 × font height, e.g. a height of 20 gives 26.
     */
    private int lineSpacing(DrawCanvas gc) {
        return NumberUtil.toInt(gc.getFontHeight() *
                1.3);
    }
    
    /**
     * Each $message(key) is replaced by the main scene's message for key, or by the sub scene's
     * message when the main scene returns an empty string. replaceAll with the quoted key replaces
     * every copy of that reference at once, and the loop repeats while any reference remains,
     * including ones brought in by a message.
     */
    private String expandMessages(String text) {
        AppContext mainScene = AppContext2.getMainScene();
        AppContext subScene = AppContext2.getSubScene();
        while (text.contains("$message(")) {
            int startIndex = text.indexOf("$message(");
            String message = text.substring(startIndex);
            int endIndex = startIndex + message.indexOf(")");
            // 9 is the length of "$message(", so this cuts out the key.
            message = text.substring(startIndex + 9,
                                     endIndex);
            String str = mainScene.getMessage(message,
                                              mainScene);
            if (str.equals("")) {
                str = subScene.getMessage(message,
                                          mainScene);
            }
            text = text.replaceAll("\\$message\\(" + Pattern.quote(message) + "\\)",
                                   Matcher.quoteReplacement(str));
        }
        return text;
    }
    
    private int alignOffset(String text,
                            int x,
                            int width,
                            boolean centerX,
                            DrawCanvas gc) {
        if (centerX) {
            text = expandMessages(text);
            if (text.startsWith("\n")) {
                text = text.substring(1);
            }
            String[] lines = text.split("\n");
            return (width - gc.stringWidth(lines[0])) /
                    2;
        }
        return x;
    }
    
    /**
     * Vertical centring counts newline-separated lines and adds half the gap between pitch and
     * font height. With y 0, height 200 and font height 20, the pitch is 26; three lines give (200
     * - 78) / 2 + 3 = 64.
     */
    private int verticalOffset(String text,
                               int y,
                               int height,
                               boolean centerY,
                               DrawCanvas gx) {
        if (centerY) {
            if (text.startsWith("\n")) {
                text = text.substring(1);
            }
            String[] lines = text.split("\n");
            int lineSpace = lineSpacing(gx);
            int offset = NumberUtil.toInt((lineSpace - gx.getFontHeight()) /
                    2);
            return ((y + height - lineSpace *
                    lines.length) /
                    2) +
                    offset;
        }
        return y;
    }
    
    private boolean needsSpace(boolean autoSpace,
                               String str) {
        // No indent goes before an empty string or an opening 「 or " quote.
        return autoSpace && !str.equals("") && !str.equals("「") && !str.equals("\"");
    }
    
    /**
     * Characters that character mode refuses to move to the start of a new line.
     */
    private boolean isPunctuation(String str) {
        return str.equals(",") || str.equals(".") || str.equals("、") || str.equals("。") || str.equals("」") ||
                str.equals("”") || str.equals("…") || str.equals("!") || str.equals("！") || str.equals("?") ||
                str.equals("？") || str.equals("-") || str.equals("―");
    }
    
    public void draw(DrawCanvas gc) {
        // Every segment is drawn on each call, in list order.
        for (int i = 0; i < lines.size(); i++) {
            TextSegment seg = (TextSegment) lines.get(i);
            seg.draw(gc);
        }
    }
    
    /**
     * Returns false once every segment is applied, and true otherwise. forceComplete calls
     * advance(true) on all segments and marks them applied. Otherwise only the first pending
     * segment advances, and it counts as applied once advance returns false.
     */
    public boolean updateLines(boolean forceComplete) {
        if (lines.size() == appliedCount) {
            return false;
        }
        if (forceComplete) {
            appliedCount = lines.size();
            for (int i = 0; i < appliedCount; i++) {
                TextSegment seg = (TextSegment) lines.get(i);
                seg.advance(true);
            }
        }
        else {
            TextSegment seg = (TextSegment) lines.get(appliedCount);
            if (!seg.advance(forceComplete)) {
                appliedCount++;
            }
        }
        return true;
    }
}
