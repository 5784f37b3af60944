/*
 * Checks UniWordWrapper through a WrapInfo measured with a 12 point SansSerif font on an offscreen
 * image, so no window is needed.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import java.util.Locale;
import java.util.Vector;

import oracle.ewt.textWrapper.WrapInfo;

import org.junit.jupiter.api.Test;

class UniWordWrapperTest
{
  static final FontMetrics METRICS = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB)
      .getGraphics().getFontMetrics(new Font("SansSerif", Font.PLAIN, 12));

  static Vector wrap(String text, int width, Locale locale)
  {
    WrapInfo info = new WrapInfo(width, METRICS, locale);
    UniWordWrapper.getTextWrapper().wrapParagraph(info, text);
    return info.getLines();
  }

  @Test
  void longSentenceWrapsWithinTheWidth()
  {
    String text = "The listener could not be started because an extraordinarily long word blocks it";
    Vector lines = wrap(text, 100, Locale.ENGLISH);
    assertTrue(lines.size() > 3);
    // Joining the lines gives back the text, so no characters are dropped at breaks; a line,
    // trailing blanks aside, may exceed 100 pixels only as one unbroken word.
    assertEquals(text, String.join("", lines));
    for (Object line : lines)
    {
      String s = ((String)line).stripTrailing();
      assertTrue(METRICS.stringWidth(s) <= 100 || s.indexOf(' ') == -1, s);
    }
  }

  @Test
  void cjkClosingPunctuationNeverStartsALine()
  {
    String text = "データベースを作成しています。しばらくお待ちください。完了しました。";
    // Widths from 20 to 195 in steps of 7 move the break points; no line may start with the
    // ideographic full stop.
    for (int width = 20; width < 200; width += 7)
      for (Object line : wrap(text, width, Locale.JAPANESE))
        assertFalse(((String)line).startsWith("。"), "width " + width);
  }
}
