/*
 * Wraps a line BreakIterator and adds breaks of its own: long segments holding CJK characters are
 * split further, and a break before certain CJK closing punctuation moves past it. m_curLineIndex
 * and m_curLineEnd track the segment being split, and an end of -1 marks the end of the text.
 * setText, first or following resets that state before next is called.
 */
import java.text.BreakIterator;
import java.util.Locale;

public class UniLineBreak
{
  public UniLineBreak (String text)
  {
    this(text, Locale.getDefault());
  }

  public UniLineBreak (String text, Locale locale)
  {
    if (m_lineBreak == null)
      m_lineBreak = BreakIterator.getLineInstance(locale);
    setText (text);
  }

  public void setText (String text)
  {
    m_lineBreak.setText (text);
    m_line = text.toCharArray();
    first();
  }

  public int first ()
  {
    m_curLineIndex = m_lineBreak.first();
    m_curLineEnd = m_curLineIndex;

    return m_curLineIndex;
  }

  public int following (int offset)
  {
    m_curLineIndex = m_lineBreak.following(offset);
    m_curLineEnd = m_curLineIndex;

    return m_curLineIndex;
  }

  public int next ()
  {
    int possibleNext = possibleNext();
    if (possibleNext == -1 || possibleNext >= m_line.length)
      return possibleNext;

    // CJK closing punctuation must stay on the line it closes
    char c = m_line[possibleNext];
    // For example, 0x3009 is odd and lies between 0x3008 and 0x301c, so the break moves one char
    // later.
    if (c > 0x3000 && c < 0x3020 && (
        c < 0x3004 ||
        (c > 0x3008 && c < 0x301c && (c % 2) != 0) ||
        c == 0x301e || c == 0x301f) ||
        c > 0xff08 && c < 0xffa0 && (
        c == 0xff09 || (c > 0xff0b && c < 0xff0f) || c == 0xff3d || c == 0xff5d ||
        c == 0xff61 || c == 0xff63 || c == 0xff64 || c == 0xff9e || c == 0xff9f))
    {
      possibleNext++;
      m_curLineIndex = possibleNext;
      if (m_curLineIndex == m_line.length)
        m_curLineEnd = -1;
      else
        m_curLineEnd = m_lineBreak.following(possibleNext);
    }

    return possibleNext;
  }

  private int possibleNext ()
  {
    if (m_curLineEnd == -1)
      return m_curLineEnd;

    // When the segment is used up, the iterator advances. A one-char segment is returned as is,
    // while longer ones go to segNext.
    if (m_curLineIndex >= m_curLineEnd)
    {
      int current = m_lineBreak.current();
      int next = m_lineBreak.next();
      if (next != -1 && next - current > 1)
      {
        m_curLineIndex = current;
        m_curLineEnd = next;
      }
      else
        return next;
    }

    return segNext();
  }

  private int segNext ()
  {
    int oldIndex = m_curLineIndex;
    while (m_curLineIndex < m_curLineEnd)
    {
      char c = m_line[m_curLineIndex++];
      if (c > 0x300f && c < 0x3100 || c > 0xff64 && c < 0xff9e)
      {
        // A match at offset 0 or 1 stays in this piece, but one at offset 2 or later moves the
        // break back before it.
        if (m_curLineIndex - oldIndex > 2)
          --m_curLineIndex;
        break;
      }
    }
    return m_curLineIndex;
  }

  private BreakIterator m_lineBreak;

  private char[] m_line;
  private int m_curLineEnd;
  private int m_curLineIndex;
}
