/*
 * Stand-in for Oracle EWT's WrapInfo, which can't be had: what a label gives
 * its TextWrapper (wrap width, font metrics, locale) and the lines it gets back.
 */
package oracle.ewt.textWrapper;

import java.awt.FontMetrics;
import java.util.Locale;
import java.util.Vector;

public class WrapInfo
{
  private int m_wrapWidth;
  private FontMetrics m_fontMetrics;
  private Locale m_locale;
  private Vector m_lines = new Vector();

  public WrapInfo(int wrapWidth, FontMetrics fontMetrics, Locale locale)
  {
    m_wrapWidth = wrapWidth;
    m_fontMetrics = fontMetrics;
    m_locale = locale;
  }

  public int getWrapWidth()
  {
    return m_wrapWidth;
  }

  public FontMetrics getFontMetrics()
  {
    return m_fontMetrics;
  }

  public Locale getLocale()
  {
    return m_locale;
  }

  // keeps text.substring(start, end) as the next line
  public void addLine(String text, int start, int end)
  {
    m_lines.addElement(text.substring(start, end));
  }

  public Vector getLines()
  {
    return m_lines;
  }
}
