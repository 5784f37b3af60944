/*
 * Exercises NetConfig on a listener.ora and a sqlnet.ora written fresh into a temporary folder
 * before each test. Most checks build a new NetConfig after a change, so they see what was written
 * to disk and read back. Values come back compacted, without blanks beside parentheses and '='.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NetConfigTest
{
  @TempDir Path dir;
  Path listenerOra;

  @BeforeEach
  void writeFiles() throws Exception
  {
    listenerOra = dir.resolve("listener.ora");
    // Besides three listener shapes, the file holds a comment, a SID_LIST_LISTENER entry and a
    // PASSWORDS_LISTENER entry, so tests can check that text they didn't change survives a write.
    Files.writeString(listenerOra, String.join("\n",
        "# listener.ora of the test",
        "LISTENER =",
        "  (ADDRESS_LIST =",
        "    (ADDRESS = (PROTOCOL = IPC)(KEY = EXTPROC))",
        "    (ADDRESS = (PROTOCOL = TCP)(HOST = dbhost)(PORT = 1521))",
        "  )",
        "LISTENER2 =",
        "  (DESCRIPTION =",
        "    (ADDRESS = (PROTOCOL = TCP)(HOST = 127.0.0.1)(PORT = 1522))",
        "    (ADDRESS = (PROTOCOL = TCP)(HOST = dbhost)(PORT = 1522))",
        "    (ADDRESS = (PROTOCOL = IPC)(KEY = EXTPROC2))",
        "  )",
        "LISTENER3 = (ADDRESS = (PROTOCOL = IPC)(KEY = EXTPROC3))",
        "SID_LIST_LISTENER =",
        "  (SID_LIST =",
        "    (SID_DESC = (SID_NAME = ORCL)(ORACLE_HOME = /u01/app/oracle))",
        "  )",
        "PASSWORDS_LISTENER = (secret)", ""));
    // sqlnet.ora must sit in the folder of listener.ora, which is where the other files are looked
    // for.
    Files.writeString(dir.resolve("sqlnet.ora"),
        "NAMES.DEFAULT_DOMAIN = world\nSQLNET.AUTHENTICATION_SERVICES = (NTS)\n");
  }

  NetConfig netConfig()
  {
    return new NetConfig(listenerOra.toString());
  }

  @Test
  void listenersAndTheirLocalListenerEntry()
  {
    NetConfig net = netConfig();
    // SID_LIST_LISTENER and PASSWORDS_LISTENER are not counted as listeners.
    assertArrayEquals(new String[] { "LISTENER", "LISTENER2", "LISTENER3" }, net.enumerateListeners());
    assertNull(net.getLocalListenerEntry("LISTENER"));
    assertEquals("(ADDRESS=(PROTOCOL=TCP)(HOST=dbhost)(PORT=1522))", net.getLocalListenerEntry("LISTENER2"));
    assertEquals("(ADDRESS=(PROTOCOL=TCP)(HOST=dbhost)(PORT=1522))", net.getLocalListenerEntry("LISTENER2"));
    assertNull(net.getLocalListenerEntry("LISTENER3"));
  }

  @Test
  void sidList() throws Exception
  {
    NetConfig net = netConfig();
    // After these four calls the read-back list holds ORCL's desc unchanged from the file, one
    // TEST desc with the values of the call passing true, and an EXTPROC desc.
    assertTrue(net.addSidToListener("LISTENER", "TEST", false));
    assertTrue(net.addSidToListener("LISTENER", "orcl.world", "/u02/oracle", "ORCL", false));
    assertTrue(net.addSidToListener("LISTENER", "test.world", "/u02/oracle", "TEST", true));
    assertTrue(net.addExtprocToListener("LISTENER", true));
    net = netConfig();
    String test = "(SID_DESC=(GLOBAL_DBNAME=test.world)(ORACLE_HOME=/u02/oracle)(SID_NAME=TEST))";
    assertArrayEquals(new String[] { "(SID_DESC=(SID_NAME=ORCL)(ORACLE_HOME=/u01/app/oracle))", test,
        "(SID_DESC=(SID_NAME=EXTPROC)(PROGRAM=EXTPROC))" }, net.getSID_DESCs("LISTENER"));
    assertEquals(test, net.getSID_DESC("LISTENER", "TEST"));
    assertEquals("/u02/oracle", NetConfig.getValueFromSID_DESC(test, NetConfig.ORACLE_HOME));
    // An unclosed desc and a group that is not a SID_DESC both give null.
    assertNull(NetConfig.getValueFromSID_DESC("(SID_DESC=(SID_NAME=TEST", NetConfig.SID_NAME));
    assertNull(NetConfig.getValueFromSID_DESC("(ADDRESS=(SID_NAME=TEST))", NetConfig.SID_NAME));
    assertTrue(net.deleteSidFromListener("LISTENER", "TEST"));
    assertNull(netConfig().getSID_DESC("LISTENER", "TEST"));
    // LISTENER2 has no SID list and gives an empty array, whereas an unknown listener gives null.
    assertEquals(0, netConfig().getSID_DESCs("LISTENER2").length);

    // Besides a bare DB2 desc and an EXTPROC desc, this call writes an IPC address list keyed DB2
    // into listener.ora.
    assertTrue(netConfig().addMiscItemsToListener("LISTENER2", "DB2"));
    assertArrayEquals(new String[] { "(SID_DESC=(SID_NAME=DB2))", "(SID_DESC=(SID_NAME=EXTPROC)(PROGRAM=EXTPROC))" },
        netConfig().getSID_DESCs("LISTENER2"));
    assertTrue(Files.readString(listenerOra).contains("(ADDRESS_LIST=(ADDRESS=(PROTOCOL=IPC)(KEY=DB2)))"));
  }

  @Test
  void addAddressKeepsTheListenersAddresses() throws Exception
  {
    NetConfig net = netConfig();
    // The existing addresses are wrapped in one ADDRESS_LIST and the new address is appended in
    // another, compacted on one line, while the leading comment and PASSWORDS_LISTENER are kept.
    assertTrue(net.addAddressToListener("LISTENER", "(PROTOCOL=TCP)(HOST=dbhost)(PORT=1522)", true));
    String text = Files.readString(listenerOra);
    assertTrue(text.contains("\nLISTENER = (ADDRESS_LIST=(ADDRESS=(PROTOCOL=IPC)(KEY=EXTPROC))"
        + "(ADDRESS=(PROTOCOL=TCP)(HOST=dbhost)(PORT=1521)))"
        + "(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=dbhost)(PORT=1522)))\n"), text);
    assertTrue(text.startsWith("# listener.ora of the test"));
    assertTrue(text.contains("PASSWORDS_LISTENER = (secret)"));
    // An unclosed address and one without PROTOCOL both give false and leave the file text
    // unchanged.
    assertFalse(net.addAddressToListener("LISTENER", "(PROTOCOL=TCP)(HOST=dbhost", true));
    assertFalse(net.addAddressToListener("LISTENER", "(HOST=dbhost)", true));
    assertEquals(text, Files.readString(listenerOra));
  }

  @Test
  void aliasesAreWrittenIntoTnsnames() throws Exception
  {
    NetConfig net = netConfig();
    // tnsnames.ora is not there beforehand; these calls create it beside listener.ora.
    assertTrue(net.addSimpleAlias("LISTENER", "ORCL", "ORCL"));
    // A service name whose first label is sales gives the alias sales.world, with world matching
    // NAMES.DEFAULT_DOMAIN in sqlnet.ora.
    assertTrue(net.addSimpleAlias("LISTENER", "sales.us.acme.com"));
    assertTrue(net.addBequeathServiceAlias("/u01/app/oracle", "ORCL"));
    assertTrue(net.addSimpleAlias("LISTENER2", "DB2", "DB2"));
    String tns = Files.readString(dir.resolve("tnsnames.ora"));
    // LISTENER's aliases use its TCP address on 1521 and leave out the IPC one.
    String address = "(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=dbhost)(PORT=1521)))";
    assertTrue(tns.contains("ORCL = (DESCRIPTION=" + address + "(CONNECT_DATA=(SID=ORCL)))"), tns);
    assertTrue(tns.contains("sales.world = (DESCRIPTION=" + address
        + "(CONNECT_DATA=(SERVICE_NAME=sales.us.acme.com)))"), tns);
    // ARGV0 is the home with the SID appended directly, and ARGS is a quoted string.
    assertTrue(tns.contains("beq.world = (DESCRIPTION=(ADDRESS=(COMMUNITY=beq.world)(PROTOCOL=BEQ)"
        + "(PROGRAM=/u01/app/oracle)(ARGV0=/u01/app/oracleORCL)"
        + "(ARGS='(DESCRIPTION=(LOCAL=YES)(ADDRESS=(PROTOCOL=beq)))'))(CONNECT_DATA=(SID=ORCL)))"), tns);
    assertTrue(tns.contains("DB2 = (DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=dbhost)(PORT=1522)))"), tns);

    Files.delete(dir.resolve("tnsnames.ora"));
    // A folder named tnsnames.ora makes the file unusable, so the alias is refused, and the LDAP
    // flag set on the underlying Config stays on.
    Files.createDirectory(dir.resolve("tnsnames.ora"));
    net.netConfig.netConfigUsesLDAP(true);
    assertFalse(net.addBequeathServiceAlias("/u01/app/oracle", "ORCL"));
    assertTrue(net.netConfig.netConfigUsesLDAP());
  }

  @Test
  void passwordReloadScriptAndAuthenticationServices()
  {
    NetConfig net = netConfig();
    assertEquals("secret", net.getPassword("LISTENER"));
    assertNull(net.getPassword("LISTENER2"));
    // The script has CRLF line ends, the password line first, one start and reload pair per
    // listener, and skips the null element.
    assertEquals("set password secret\r\nstart LISTENER\r\nreload LISTENER\r\nstart LISTENER2\r\nreload LISTENER2\r\n",
        net.generateReloadScript(new String[] { "LISTENER", null, "LISTENER2" }));
    assertEquals("(NTS)", net.getSQLNetAuthenticationServices());
  }

  @Test
  void aListenerThatIsNotThere()
  {
    NetConfig net = netConfig();
    // Unknown listeners give false or null rather than throwing; SID_LIST_LISTENER counts as
    // unknown although an entry has that name.
    assertFalse(net.addSidToListener("NOSUCH", "TEST", true));
    assertFalse(net.deleteSidFromListener("SID_LIST_LISTENER", "ORCL"));
    assertFalse(net.addAddressToListener("NOSUCH", "(PROTOCOL=TCP)", true));
    assertNull(net.getSID_DESCs("NOSUCH"));
    assertNull(net.getPassword("NOSUCH"));
    assertNull(net.getLocalListenerEntry("NOSUCH"));
    // One unknown name makes the whole script null.
    assertNull(net.generateReloadScript(new String[] { "NOSUCH" }));
  }

  @Test
  void aListenerFileThatCannotBeRead() throws Exception
  {
    Files.writeString(listenerOra, "LISTENER = (ADDRESS = (PROTOCOL = IPC)\n");
    // Unbalanced parentheses make construction throw IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, this::netConfig);
  }
}
