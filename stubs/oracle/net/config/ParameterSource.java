/* Stand-in for Oracle Net's ParameterSource, which can't be had: where parameters are read. */
package oracle.net.config;

public interface ParameterSource
{
  public String getParameter(String name);
}
