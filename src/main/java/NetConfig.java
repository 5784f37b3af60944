/*
 * Edits network configuration through a Config loaded from one file, covering listener endpoints,
 * listener SID_DESC entries and service aliases. Each listener operation builds a fresh Listener
 * from netConfig, changes it and saves it at once. Failures are printed and returned as false or
 * null instead of being thrown. determineSimpleAlias picks one listener address and caches it in
 * addressToSet and addressListener. Both addSimpleAlias overloads and getLocalListenerEntry reuse
 * that choice.
 */
import java.util.Collections;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.net.TNSAddress.AddressList;
import oracle.net.TNSAddress.DescriptionList;
import oracle.net.TNSAddress.SOException;
import oracle.net.TNSAddress.SchemaObject;
import oracle.net.config.AddressConfig;
import oracle.net.config.AddressListConfig;
import oracle.net.config.Config;
import oracle.net.config.ConfigException;
import oracle.net.config.DescriptionConfig;
import oracle.net.config.Listener;
import oracle.net.config.ListenerException;
import oracle.net.config.ParameterSource;
import oracle.net.config.Profile;
import oracle.net.config.ProfileException;
import oracle.net.config.SchemaObjectConfig;
import oracle.net.config.SchemaObjectConfigFactory;
import oracle.net.config.ServiceAlias;
import oracle.net.config.ServiceAliasException;
import oracle.net.nl.NLException;

public class NetConfig
{
  String[] listenerNames;
  Vector listenerAddresses;
  String[] passwords;
  /**
   * Null when determineSimpleAlias found nothing; addSimpleAlias chooses again only when this is
   * null or addressListener names another listener.
   */
  AddressConfig addressToSet;
  String addressListener;      // the listener addressToSet belongs to
  Config netConfig;
 
  public static String SID_NAME = "SID_NAME";
  public static String GLOBAL_DBNAME = "GLOBAL_DBNAME";
  public static String ORACLE_HOME = "ORACLE_HOME";

  public NetConfig(String fileName)
  {
    // A load failure is printed and rethrown as IllegalArgumentException, so no instance exists
    // without a loaded Config.
    try{
    netConfig = new Config(fileName, 0, null);
    listenerAddresses = new Vector();
  } catch (ConfigException e) {
    System.out.println("ConfigException:  " + e);
    throw new IllegalArgumentException("ConfigException:  " + e, e);
  }
  }

  /**
   * Addresses are gathered only when the listener has exactly one endpoint, and they are appended
   * to listenerAddresses without clearing it. With zero or several endpoints nothing is added but
   * true is still returned; false means only that the listener could not be loaded.
   */
  public boolean enumerateListenerAddresses(String listener)
  {
    try{
    Listener hostListener = new Listener(netConfig, listener);
    if (hostListener.numOfEndpoints() == 1)
      enumerateAddresses((SchemaObjectConfig)(hostListener.enumEndpoints()).nextElement(), listenerAddresses);
    return true;
  }
    catch (ListenerException e) {
      System.out.println("ListenerException:  " + e);
      return false;
    }
  }

  // Object kinds: 0 = address, 1 = address list, 2 = description, 3 = description list
  private void enumerateAddresses(SchemaObjectConfig enumObject, Vector addrVec)
  {
    // Walks the tree depth first and appends address leaves to addrVec in order. A description
    // with protocol stacks adds nothing, and any other kind gets an empty child list.
    if (((SchemaObject)enumObject).isA() == 0)
    {
      addrVec.addElement(enumObject);
      return;
    }

    // Enum children, if any
    Vector children = new Vector();
    if ((((SchemaObject)enumObject).isA() == 3))
      children = ((DescriptionList)enumObject).children;
    else if (((SchemaObject)enumObject).isA() == 2)
    {
      DescriptionConfig dc = (DescriptionConfig)enumObject;
      if (dc.protocolStacks.size() == 0)
        children = dc.children;
    }
    else
      if (((SchemaObject)enumObject).isA() == 1)
        children = ((AddressList)enumObject).children;
    for (int i = 0; i < children.size(); i++)
    {
      enumerateAddresses((SchemaObjectConfig)children.elementAt(i), addrVec);
    }
  }

  /**
   * ARGV0 joins oraHome and SID with no separator, so "/u01/home/" and "ORCL" give
   * "/u01/home/ORCL".
   */
  public boolean addBequeathServiceAlias(String oraHome, String SID)
  {
    String[] values = new String[1];
    values[0] = "(ADDRESS=(COMMUNITY=beq.world)(PROTOCOL=BEQ)(PROGRAM=" + oraHome +
                ")(ARGV0=" + oraHome + SID + ")(ARGS='(DESCRIPTION=(LOCAL=YES)(ADDRESS=(PROTOCOL=beq)))'))";
    // LDAP is switched off only around createSimpleAlias, and the saved setting is restored on
    // both the failure and the success path.
    boolean usingLDAP = netConfig.netConfigUsesLDAP();
    netConfig.netConfigUsesLDAP(false);
    try{
    ServiceAlias.createSimpleAlias(netConfig, true, "beq.world", values, null, null, SID);
  }
    catch (ServiceAliasException e) {
      System.out.println("ServiceAliasException in addBequeathServiceAlias:  " + e);
      netConfig.netConfigUsesLDAP(usingLDAP);
      return false;
    }
    netConfig.netConfigUsesLDAP(usingLDAP);
    return true;
  }

  public String[] enumerateListeners()
  {
    listenerNames = Listener.enumListeners(netConfig);
    return listenerNames;
  }

  /**
   * Appends a new address list holding one parsed address after the existing endpoints, then saves
   * the listener. A load, parse, endpoint or save failure returns false.
   */
  public boolean addAddressToListener(String listenerName,
                                      String address,
                                      boolean overWrite)
  {
    Listener listener = null;
    try
    {
      listener = new Listener(netConfig, listenerName);
    }catch (ListenerException e) {
      System.out.println("ListenerException:  " + e);
      return false;
    }

    // The caller passes only the inner parameters, so "(PROTOCOL=IPC)(KEY=ORCL)" becomes
    // "(ADDRESS=(PROTOCOL=IPC)(KEY=ORCL))".
    String newAddress = "(ADDRESS=" + address + ")";
    SchemaObjectConfigFactory factory = new SchemaObjectConfigFactory();
    // 0 creates an address, 1 an address list
    AddressConfig newAddr = (AddressConfig)factory.create(0);
    AddressListConfig newAddrList = (AddressListConfig)factory.create(1);

    /* Set up address to add */
    try{
    newAddr.initFromString(newAddress);
  }
    catch (NLException e) {
      System.out.println("NLException in addListenerToAddress:  " + e);
      return false;
    } catch (SOException e) {
      System.out.println("SOException in addListenerToAddress:  " + e);
      return false;
    }
    try{
      newAddrList.addChild(newAddr);
      // Copying the current endpoints keeps them in order, so setEndpoints gets the old endpoints
      // followed by the new list.
      Vector addresses = new Vector(Collections.list(listener.enumEndpoints()));
      addresses.addElement(newAddrList);
      listener.setEndpoints(addresses);
    }catch (ListenerException e) {
      System.out.println("ListenerException in addAddressToListener:  " + e);
      return false;
    }

    try{
    listener.save(netConfig, true);
    return true;
  }catch (ListenerException e) {
      System.out.println("ListenerException in addAddressToListener:  " + e);
      return false;
    }
  }

  /**
   * "ORCL" gives "(SID_DESC=(SID_NAME=ORCL))". Here and in the overload below, the parameters hide
   * the static constants of the same names.
   */
  public boolean addSidToListener(String listenerName,
                                  String SID_NAME,
                                  boolean overwrite)
  {
    String SID_DESC = "(SID_DESC=(SID_NAME=" + SID_NAME +
             "))";
    return addItemToSIDList(listenerName, SID_DESC, overwrite);
  }

  public boolean addSidToListener(String listenerName,
                                  String GLOBAL_DBNAME,
                                  String ORACLE_HOME,
                                  String SID_NAME,
                                  boolean overwrite)
  {
    String SID_DESC = "(SID_DESC=(GLOBAL_DBNAME=" + GLOBAL_DBNAME +
             ")(ORACLE_HOME=" + ORACLE_HOME + ")(SID_NAME=" + SID_NAME +
             "))";
    return addItemToSIDList(listenerName, SID_DESC, overwrite);
  }

  /**
   * Returns the first SID_DESC whose SID_NAME equals sidName, case included. It returns null if
   * the listener fails to load, if nothing matches, or as soon as any entry has no readable
   * SID_NAME.
   */
  public String getSID_DESC(String listenerName, String sidName)
  {
    Listener listener=null;

    try{
      listener = new Listener(netConfig, listenerName);
    }catch (ListenerException e) {
      System.out.println("ListenerException:  " + e);
      return null;
  }


   String[] descs = listener.enumSID_DESCs();

    for(int i=0; i<descs.length; i++){
      // This is the static constant, since this method has no parameter of that name.
      String name = getValueFromSID_DESC(descs[i], SID_NAME);
      if(name == null){
        return null;
      }
      if(name.equals(sidName)){
        return descs[i];
      }
    }

    return null;
  }

  /**
   * Compares the SID_DESC key and param case-insensitively. Returns null for empty input, a
   * different outer key or a missing parameter.
   */
  public static String getValueFromSID_DESC(String sidDesc, String param)
  {

    if(sidDesc == null || sidDesc.length() == 0){
      return null;
    }

    String s = sidDesc.trim();

    // Dropping the outer "(" makes the first token "SID_DESC=". A lone "(" is kept, gives no
    // tokens and so null.
    if(s.charAt(0) == '(' && s.length() > 1 ){
      s = s.substring(1);
    }

    StringTokenizer st = new StringTokenizer(s,"(");

    if(st.hasMoreTokens()){
      String token = st.nextToken();

      int index = token.indexOf("=");

      if(index == -1 || !token.substring(0,index).trim().
         equalsIgnoreCase("SID_DESC")){
         return null;
      }

      while(st.hasMoreTokens()){
        token = st.nextToken();
        index = token.indexOf("=");

        if(index != -1 && token.substring(0, index).trim().
           equalsIgnoreCase(param)){

            // In "(SID_DESC=(SID_NAME=ORCL))" the token "SID_NAME=ORCL))" has "=" at 8 and ")" at
            // 13, giving "ORCL". A token without ")" is skipped.
            int index2 = token.indexOf(")");
            if(index2 != -1){
              return token.substring(index+1, index2).trim();
            }
        }
      }

    }
    else{
      return null;
    }

    return null;
  }

  public String[] getSID_DESCs(String listenerName)
  {
    Listener listener=null;

    try{
      listener = new Listener(netConfig, listenerName);
    }catch (ListenerException e) {
      System.out.println("ListenerException:  " + e);
      return null;
    }

    return listener.enumSID_DESCs();
  }

  public void setFilename(int fileType, String name)
  {
    netConfig.setFilename(fileType, name);
  }

  /**
   * True means the listener loaded and saved; whether an entry with that SID_NAME existed is not
   * checked here.
   */
  public boolean deleteSidFromListener(String listenerName,
                                       String SID_NAME)
  {
    Listener listener=null;
    try{
      listener = new Listener(netConfig, listenerName);
    }catch (ListenerException e) {
      System.out.println("ListenerException:  " + e);
      return false;
    }

    /* Remove the SID_DESC with the given SID_NAME */
    listener.delSidDesc(SID_NAME);
    try{
      listener.save(netConfig, true);
      return true;
    } catch (ListenerException e) {
      System.out.println("ListenerException in addItemtoSIDList:  " + e);
      return false;
    }
  }

  public boolean addExtprocToListener(String listenerName,
                                      boolean overwrite)
  {
    return(addItemToSIDList(listenerName,
                            "(SID_DESC=(SID_NAME=EXTPROC)(PROGRAM=EXTPROC))",
                            overwrite));
  }

  /**
   * Each call loads and saves the listener on its own, so several additions mean several saves.
   */
  public boolean addItemToSIDList(String listenerName, String SIDItem, boolean overwrite)
  {
    Listener listener=null;
    try{
      listener = new Listener(netConfig, listenerName);
    }catch (ListenerException e) {
      System.out.println("ListenerException:  " + e);
      return false;
    }

    listener.addSidDesc(SIDItem, overwrite);
    try{
      listener.save(netConfig, true);
      return true;
    } catch (ListenerException e) {
      System.out.println("ListenerException in addItemtoSIDList:  " + e);
      return false;
    }
  }

  // Get local listener entry if possible, or null on failure
  public String getLocalListenerEntry(String listenerName)
  {
    // Runs a fresh selection each time, replacing the cached address. A chosen address that is TCP
    // on port 1521 gives null.
    if (determineSimpleAlias(listenerName) == false)
      return null;
    if (addressToSet.prot.equalsIgnoreCase("TCP") &&
        addressToSet.getProtocolParam("PORT").equalsIgnoreCase("1521"))
    {
      return null;
    }
    return addressToSet.addr;
  }

  public boolean determineSimpleAlias(String listenerName)
  {
    addressToSet = null;
    addressListener = listenerName;
    listenerAddresses.removeAllElements();
    if(enumerateListenerAddresses(listenerName) == false)
      return false;

    for(int i=0; i < listenerAddresses.size(); i++)
    {
      if ((((AddressConfig)listenerAddresses.elementAt(i)).prot.equalsIgnoreCase("TCP")) &&
          (((AddressConfig)listenerAddresses.elementAt(i)).getProtocolParam("HOST").equalsIgnoreCase("127.0.0.1") == false))
      {
        if (((AddressConfig)listenerAddresses.elementAt(i)).getProtocolParam("PORT").equalsIgnoreCase("1521")) {
          addressToSet = (AddressConfig)listenerAddresses.elementAt(i);
          break;
        }
        addressToSet=(AddressConfig)listenerAddresses.elementAt(i);
      }
    }
    if(addressToSet == null)
    {
      for(int i=0; i < listenerAddresses.size(); i++)
      {
        if (((AddressConfig)listenerAddresses.elementAt(i)).prot.equalsIgnoreCase("IPC") == false)
          addressToSet=(AddressConfig)listenerAddresses.elementAt(i);
      }
    }
    return addressToSet != null;
  }

  /**
   * The spec wraps the address as "(ADDRESS_LIST = ...)" and passes SID as the alias's SID.
   */
  public boolean addSimpleAlias(String listenerName, String aliasName, String SID)
  {
    if (addressToSet == null || !listenerName.equals(addressListener)) {
      if(determineSimpleAlias(listenerName) == false)
        return false;
    }
    String[] spec = new String[1];
    spec[0] = "(ADDRESS_LIST = " + addressToSet.addr + ")";

    try{
      ServiceAlias.createSimpleAlias(netConfig, true, aliasName, spec, null, null, SID);
      return true;
    }
    catch (ServiceAliasException e) {
      System.out.println("ServiceAliasException in addAddress:  " + e);
    return false;
  }
  }

  /**
   * Uses the same address choice but passes serviceName in full as the service name instead of a
   * SID.
   */
  public boolean addSimpleAlias(String listenerName, String serviceName)
  {
    if (addressToSet == null || !listenerName.equals(addressListener)) {
      if(determineSimpleAlias(listenerName) == false)
      return false;
    }

    String[] spec = new String[1];
    spec[0] = "(ADDRESS_LIST = " + addressToSet.addr + ")";

    Profile p=null;
    try{
      p = new Profile(netConfig, false,null);
    }catch (ProfileException e) {
      System.out.println("ProfileException in addSimpleAlias: " + e);
      return false;
    }

    // "sales.east" with NAMES.DEFAULT_DOMAIN "world" gives the alias "sales.world".
    String aliasName = serviceName;
    int index = serviceName.indexOf(".");
    if(index > -1){
      aliasName = serviceName.substring(0, index);
    }

    String defaultDomain = "."+p.getParameter("NAMES.DEFAULT_DOMAIN");

    // An empty parameter gives "." and a null one gives ".null" through concatenation; both mean
    // no domain, which leaves "sales".
    if(defaultDomain.equals(".") || defaultDomain.compareTo(".null") == 0){
      defaultDomain = "";
    }

    aliasName = aliasName+defaultDomain;

    try{
      ServiceAlias.createSimpleAlias(netConfig, true, aliasName, spec, null, serviceName, null);
      return true;
    }
    catch (ServiceAliasException e) {
      System.out.println("ServiceAliasException in addAddress:  " + e);
      return false;
    }
  }

  /**
   * Makes three separately saved changes: a SID-only SID_DESC, the EXTPROC entry and an IPC
   * address keyed by SID. Their results are ignored.
   */
  public boolean addMiscItemsToListener(String listenerName, String SID)
  {
    /* Create a SID_DESC for this database */
    addSidToListener(listenerName, SID, true);
    addExtprocToListener(listenerName, true);
    addAddressToListener(listenerName, "(PROTOCOL=IPC)(KEY=" + SID + ")", true);
    return true;
  }

  /**
   * Reads PASSWORDS_ followed by the listener name and strips at most one leading "(" and one
   * trailing ")", so "(abc)" gives "abc". A missing or empty value, or a failed load, gives null.
   */
  public String getPassword(String listenerName)
  {
    Listener hostListener;
    String password=null;

    try{
    hostListener = new Listener(netConfig, listenerName);
    /* Get the password for the current listener */
    password = hostListener.getParameter("PASSWORDS_" + listenerName);

    if(password == null){
      return password;
    }

    if(password.startsWith("(") && password.length() > 1){
      password = password.substring(1);
    }
    if(password.endsWith(")") && password.length() > 1){
      password = password.substring(0, password.length()-1);
    }

    if(password.length() == 0)
      password = null;

  } catch (ListenerException e) {
    //The listener could not be set up correctly
    System.out.println("ListenerException:  " + e);
    return null;
  }
    return password;
  }

  /* Build a script that starts and reloads the given listeners */
  public String generateReloadScript(String[] listenerNames)
  {
    // For listener L1 with password abc, the script is "set password abc", "start L1" and "reload
    // L1", each ending in CRLF.
    Listener hostListener;
    String reloadScript = "";
    passwords = new String[listenerNames.length];
    for(int i=0; i < listenerNames.length; i++){
      if(listenerNames[i] == null)
        continue;
      try{
      // The first listener that fails to load aborts the whole script with null; null names are
      // skipped. passwords stores each password at its name's index.
      hostListener = new Listener(netConfig, listenerNames[i]);
    }catch (ListenerException e) {
      System.out.println("ListenerException:  " + e);
        return null;
    }
      // Extract Password for Listener, set Password, Start, Reload
      // Listener i
      passwords[i] = getPassword(listenerNames[i]);
      if(passwords[i] != null){
        reloadScript = reloadScript + "set password " + passwords[i] + "\r\n";
      }
      reloadScript = reloadScript + "start " + listenerNames[i] +
                     "\r\nreload " + listenerNames[i] + "\r\n";
    }
    return reloadScript;
  }

  // Given a string return a version of the string without any whitespace
  public String removeWhitespace(String original)
  {
    // "a b\tc" gives "abc"; original must not be null.
    String newString = "";
    for (int i=0; i < original.length(); i++)
    {
      if (Character.isWhitespace(original.charAt(i)) == false)
        newString = newString + original.charAt(i);
    }
    return newString;
   }

   /**
    * A ProfileException yields "" instead of null.
    */
   public String getSQLNetAuthenticationServices()
   {
     String services;
     ParameterSource p;
     try {
       p = new Profile(netConfig, true, "");
       services = p.getParameter("sqlnet.authentication_services");
     } catch (ProfileException e) {
       System.out.println("ProfileException:  " + e);
       services = "";
     }
     return services;
   }
}
