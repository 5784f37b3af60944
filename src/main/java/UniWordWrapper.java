/*
 * Wraps a paragraph to a pixel width using break positions from UniLineBreak and widths from
 * FontMetrics, and hands each line's start and end offsets to WrapInfo.addLine. getTextWrapper
 * creates one shared instance on first call.
 */
import java.awt.FontMetrics;

import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WrapInfo;

public class UniWordWrapper implements TextWrapper
{
  protected UniWordWrapper ()
  {
  }

  public static TextWrapper getTextWrapper()
  {
    if (_sWordWrapper == null)
      _sWordWrapper = new UniWordWrapper();
    return _sWordWrapper;
  }

  // Implements TextWrapper
  public void wrapParagraph(WrapInfo wrapInfo,
                            String     textString)
  {
    char [] line = textString.toCharArray();

    int pos = 0;
    int wrapWidth = wrapInfo.getWrapWidth();
    FontMetrics fontMetrics = wrapInfo.getFontMetrics();
    UniLineBreak lineBreak = new UniLineBreak (textString, wrapInfo.getLocale());
    int start = 0, next = lineBreak.first(), prevEnd = next;

    while (next != -1)
    {
      pos = 0;
      int prevPos = 0;
      start = prevEnd;
      prevEnd = next;

      // skip leading white space
      if (Character.isWhitespace(line[start]))
      {
        next = lineBreak.following(start);
        if (next == -1)
          break;
        start = prevEnd;
        prevEnd = next;
      }

      // measure the line up to each break until it gets too wide
      while (next != -1)
      {
        // Width stops at a space inside the newest segment: with start 0, prevEnd 5, next 11 and a
        // space at 10, chars 0 to 9 are measured.
        int prevWhiteSpace = textString.indexOf (' ', prevEnd);
        if (prevWhiteSpace >= prevEnd && prevWhiteSpace < next)
          pos = fontMetrics.charsWidth (line, start,
              prevWhiteSpace - start);
        else
          pos = fontMetrics.charsWidth (line, start, next - start);
        // A line stops only after one segment has fit, so a single segment wider than wrapWidth
        // forms its own line.
        if (pos > wrapWidth && prevPos != 0)
          break;
        prevEnd = next;
        next = lineBreak.next();
        prevPos = pos;
      }

      if (next == -1)
        pos = Integer.MAX_VALUE;

      wrapInfo.addLine (textString, start, prevEnd);
    }
  }

  static private UniWordWrapper _sWordWrapper = null;
}
