/* Stand-in for Oracle Net's SchemaObjectConfig, which can't be had: an address or description read from its string. */
package oracle.net.config;

import oracle.net.TNSAddress.SOException;
import oracle.net.nl.NLException;

public interface SchemaObjectConfig
{
  public void initFromString(String s) throws NLException, SOException;
}
