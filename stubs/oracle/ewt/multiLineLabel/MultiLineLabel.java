/*
 * Stand-in for Oracle EWT's MultiLineLabel, which can't be had: a canvas that
 * draws its text one line under another, each paragraph wrapped to its width
 * by the TextWrapper it is given.
 */
package oracle.ewt.multiLineLabel;

import java.awt.Canvas;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Vector;

import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WrapInfo;

public class MultiLineLabel extends Canvas
{
  private TextWrapper m_wrapper;
  private String m_text;

  public MultiLineLabel(TextWrapper wrapper, String text)
  {
    m_wrapper = wrapper;
    m_text = text;
  }

  public void paint(Graphics g)
  {
    FontMetrics fontMetrics = g.getFontMetrics();
    int y = fontMetrics.getAscent();
    String[] paragraphs = m_text.split("\n", -1);
    for (int i = 0; i < paragraphs.length; i++)
    {
      WrapInfo wrapInfo = new WrapInfo(getSize().width, fontMetrics, getLocale());
      // an empty paragraph is a blank line: the wrapper isn't asked
      if (paragraphs[i].length() == 0)
        wrapInfo.addLine("", 0, 0);
      else
        m_wrapper.wrapParagraph(wrapInfo, paragraphs[i]);
      Vector lines = wrapInfo.getLines();
      for (int j = 0; j < lines.size(); j++, y += fontMetrics.getHeight())
        g.drawString((String)lines.elementAt(j), 0, y);
    }
  }
}
