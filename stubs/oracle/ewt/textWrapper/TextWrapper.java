/*
 * Stand-in for Oracle EWT's TextWrapper, which can't be had: breaks one
 * paragraph into the lines of a WrapInfo.
 */
package oracle.ewt.textWrapper;

public interface TextWrapper
{
  public void wrapParagraph(WrapInfo wrapInfo, String textString);
}
