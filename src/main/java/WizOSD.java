/*
 * Gives an installer-style program one object for asking the host system about a database
 * installation: its home directory, listener configuration file, free disk space, free memory,
 * edition banner and CD mount. Each public query checks the cached os.name value and takes one of
 * two routes: on "Windows NT" or "Windows 95" it calls the native methods at the end of the class,
 * and on "Solaris" it runs system commands or reads system files and parses their text. The native
 * methods only work after the constructor has loaded the WizOSD library, which it does only on
 * those two Windows names. Other helpers run ln, rsh, rcp and ps directly and report success as a
 * boolean.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

/** JNI Interface to Windows registries and other OS interface API's
  */
public class WizOSD {
  /**
   * Field initializers run before the constructor body, so OSName is already set here even though
   * it is declared below. The install root is found by cutting user.dir just before "assistants"
   * or, failing that, "jre". For example, "C:\app\assistants\dbca" gives pos 7 and substring(0, 6)
   * "C:\app", which drops the separator, so the library path becomes "C:\app\bin\WizOSD.dll".
   */
  public WizOSD() {
    if (((OSName.compareTo("Windows NT") == 0) || 
            (OSName.compareTo("Windows 95") == 0))) {
        String userPath = System.getProperty("user.dir");
        int pos = userPath.toLowerCase().indexOf("assistants");
        if (pos == -1) {
            pos = userPath.toLowerCase().indexOf("jre");
            if (pos != -1) {
                userPath = userPath.substring(0, pos-1);
            }
        } else {
            userPath = userPath.substring(0, pos-1);
        }
        userPath = userPath + "\\bin\\" + System.mapLibraryName("WizOSD");
        try {
            // System.load needs an absolute file path, unlike loadLibrary. A failed load ends the
            // whole JVM with status 1 rather than leaving an object whose native calls would fail
            // later.
            System.load(userPath);
        } catch (UnsatisfiedLinkError e) {
            System.exit(1);
        }
    }
  }
  String OSName = System.getProperty("os.name");

  /**
   * Returns "" whenever no home is found, and also on any system other than the three handled
   * names, so callers can test for an empty string instead of null.
   */
  public String CheckforOraclePath() {
    String oraclePath="";
    
    if ((OSName.compareTo("Windows NT") == 0) || (OSName.compareTo("Windows 95") == 0))
    {
        String userPath = System.getProperty("user.dir");
        int pos = userPath.toLowerCase().indexOf("assistants");
        if (pos == -1) {
            pos = userPath.toLowerCase().indexOf("jre");
            if (pos != -1) {
                userPath = userPath.substring(0, pos-1);
            }
        } else {
            userPath = userPath.substring(0, pos-1);
        }
        // Uses the same root-trimming rule as the constructor, then asks the native registry
        // lookup for ORACLE_HOME under that root.
        oraclePath= DBQueryKeys(userPath, "ORACLE_HOME");
            
    } else if (OSName.compareTo("Solaris") == 0) {
            
        String entry = DBQueryEnv("ORACLE_HOME");
        if (entry == null) {
            oraclePath = "";
        } 
        else 
            if (new File(entry).isDirectory())
                oraclePath = entry;
            else
                oraclePath = "";
    }
        
    return(oraclePath);
  }

  /**
   * Tries locations in a fixed order: TNS_ADMIN (looked up on Windows only), then network/admin,
   * net81/admin and net80/admin under oraclePath. It returns the first listener.ora that exists,
   * or null if none does.
   */
  public String CheckforListenerPath(String oraclePath) {
    String tnsAdmin = null;

    if ((OSName.compareTo("Windows NT") == 0) || (OSName.compareTo("Windows 95") == 0))
    {
        tnsAdmin = DBQueryKeys(oraclePath, "TNS_ADMIN");
    }
    
    // On non-Windows systems tnsAdmin is still null here, and string concatenation turns it into
    // "null/listener.ora".
    if (CheckforExistingFile(tnsAdmin+"/listener.ora")) {
        return(tnsAdmin+"/listener.ora");
    }
    else {
        String listenerName = oraclePath+"/network/admin/listener.ora";
        if (CheckforExistingFile(listenerName)) {
            return(listenerName);
        }
        listenerName = oraclePath+"/net81/admin/listener.ora";
        if (CheckforExistingFile(listenerName)) {
            return(listenerName);
        }
        listenerName = oraclePath+"/net80/admin/listener.ora";
        if (CheckforExistingFile(listenerName)) {
            return(listenerName);
        }
        return(null);
    }
  }

  /**
   * Only checks existence, so a directory with the given name also counts.
   */
  public boolean CheckforExistingFile(String path)
  {
    File myFile = new File(path);
    if (myFile.exists())
        return(true);
    else
        return(false);
  }

  /**
   * Solaris always reports OS authentication as enabled. On Windows the native check is consulted
   * only when the caller's flag is true, and any other system yields false.
   */
  public boolean OSAuthEnabled(boolean osaEnabled, String oraclePath) {

	if (OSName.compareTo("Solaris") == 0) {
	    return (true);
	} else if ((OSName.compareTo("Windows NT") == 0) || (OSName.compareTo("Windows 95") == 0)) {
	    if (osaEnabled) 
		return(DBOSAuthEnabled(oraclePath));
	    else
		return(false);
	}
	return(false);
  }

  public long DBQueryDiskSpace(String path) {
    long diskSpace=0;
    String space="";

    if (OSName.compareTo("Solaris") == 0)
    {
	    Runtime runtime = Runtime.getRuntime();
	    String str = "";
	    // df -b prints available space, and the value is taken from the last line of its output.
	    String[] df = { "/bin/df", "-b", path };

	    try {
	        Process process = runtime.exec(df);
	        BufferedReader out = new BufferedReader
	            (new InputStreamReader(process.getInputStream()));
	        for (String s = null; (s = out.readLine()) != null;)
		    str=s;
	        out.close();
	    } catch (IOException e){
	    }

	    /* The amount available is the last token of the last line
	     * of the df output, so we need to find the last one...
	     */
	    StringTokenizer st = new StringTokenizer(str);
	    // Keeps overwriting space so that only the final token survives.
	    while (st.hasMoreTokens())
	        space = st.nextToken();
	    diskSpace = Long.parseLong(space);
    }
    else if ((OSName.compareTo("Windows NT") == 0) || (OSName.compareTo("Windows 95") == 0))
    {
        // Windows disk space comes from the native call; on other systems the method returns 0.
        diskSpace = DBQueryDiskSpaceNT(path);
    }
    
    return(diskSpace);
  }

  public long DBQueryAvailableRAM() {
    long RAM=0;

    if (OSName.compareTo("Solaris") == 0)
    {
        Runtime runtime = Runtime.getRuntime();
        String str = "";
        String swap = "";
        // The output of swap -s is expected to be a single summary line in which the free amount
        // is the token just before the word "available".
        String swapCommand = "/usr/sbin/swap -s ";
            
        try {
            Process process = runtime.exec(swapCommand);
            BufferedReader out = new BufferedReader
                (new InputStreamReader(process.getInputStream()));
            for (String s = null; (s = out.readLine()) != null;)
                str=s;
            out.close();
        } catch (IOException e){
        }
        StringTokenizer st = new StringTokenizer(str);
        String s;
        // Stops at "available" and keeps the token before it. For "... 150k used, 200k available",
        // swap ends as "200k".
        while (st.hasMoreTokens()) {
            s = st.nextToken();
            if (s.equals("available"))
                break;
            else
                swap = s;
        }
        int pos = swap.indexOf('k');
            
        // Cuts at the first 'k' to drop the unit, so "200k" becomes 200, in the kilobyte unit that
        // swap reports.
        RAM = Long.parseLong(swap.substring(0, pos));
    }
    else if ((OSName.compareTo("Windows NT") == 0) || (OSName.compareTo("Windows 95") == 0))
    {
        RAM = DBQueryAvailableRAMNT();
    }

    return(RAM);
  }

  public String DBBanner(String pathName) {
    // "Workgroup" is the default and is kept unless some output line of svrmgrl mentions
    // "Enterprise Edition"; one matching line anywhere in the output is enough.
    String banner = "Workgroup";

    if (OSName.compareTo("Solaris") == 0)
    {
        String oracleBin = pathName+"/bin/svrmgrl";
        // Passing command=exit makes the tool print its banner and quit, which is all that is read
        // here.
        String[] options = new String[] { oracleBin, "command=exit" };
        Runtime r = Runtime.getRuntime();
        try {
            Process p = r.exec(options);
            BufferedReader out = new BufferedReader
            (new InputStreamReader(p.getInputStream()));
            String s = null;
            while ((s = out.readLine()) != null) {
                if (s.indexOf("Enterprise Edition") != -1) {
                    banner = "Enterprise Edition";
                }
            }
            out.close();
        } catch (IOException e) {
            System.out.println ( "IOException : " + e);
        }
    }
    else if ((OSName.compareTo("Windows NT") == 0) || (OSName.compareTo("Windows 95") == 0))
    {
        banner = DBBannerNT(pathName);
    }

    return(banner);
  }

  // Solaris only
  public String DBQueryCD() {
    String volpath = "/etc/vold.conf";
    String cd;

    try {
        BufferedReader in = new BufferedReader
        (new FileReader(volpath));
        String s = null;
        while ((s = in.readLine()) != null) {
            cd = s;
            int index = cd.indexOf("label_cdrom.so");
            // Only the first line containing label_cdrom.so is used, and the reader is closed
            // before the early return.
            if (index != -1) {
                /* The output of the line we are looking for is like this:
                 * use cdrom drive /vol/dev/aliases/cdrom0		unmount\
                 * so we want to return "/vol/dev/aliases/cdrom0".
                 * So we need to keep looping until we hit token 2 and then
                 * get out of the loop.
                 */
                int i = 0;
                cd = "";
                StringTokenizer st = new StringTokenizer(s);
                while (st.hasMoreTokens()) {
                    i++;
                    cd = st.nextToken();
                    if (i == 2) break;
                }
                in.close();
                // The result is the second whitespace-separated token with "/" put in front of it.
                // If the file has no matching line or cannot be read, the method returns null.
                cd = "/" + cd;
                return (cd);
            }
        }
        in.close();
    } catch (IOException e) {
    }
    return(null);
  }

  /**
   * Runs /bin/env and scans its output instead of calling System.getenv. It returns "" if the name
   * is not found, and the last matching line wins if there are several.
   */
  public String DBQueryEnv(String param) {
    String result="";

    Runtime runtime = Runtime.getRuntime();

    try {
        Process process = runtime.exec("/bin/env");
        BufferedReader out = new BufferedReader
        (new InputStreamReader(process.getInputStream()));

        for (String s = null; (s = out.readLine()) != null;) {
 	    /* if the entry is found, then just get the value and use it... */
            if (s.startsWith(param + "=")) {
                int pos = s.indexOf("=");
                try {
                    result = s.substring(pos+1);
                } catch (StringIndexOutOfBoundsException e) {
                    System.out.println ( "StringIndex Exception: " + e);
                }
            }
        }
        out.close();
    } catch (IOException e) {
        System.out.println ( "IOException : " + e);
    }

    return (result);
  }

  public boolean CreateSymLink(String symlink, String origin_name) {
    /* This method will create symlink on origin_name */
    Runtime runtime = Runtime.getRuntime();
    String[] s;

    // The arguments are in ln order, target first and link name second, so symlink ends up
    // pointing at origin_name. "--" ends option parsing, so names that begin with "-" are treated
    // as paths.
    s = new String[] { "/bin/ln", "-s", "--", origin_name, symlink };
    try {
        Process process = runtime.exec(s);
        // waitFor blocks until ln exits; only a zero exit status counts as success.
        if (process.waitFor() != 0)
            return(false);
    } catch (InterruptedException e) {
        return(false);
    } catch (IOException e){
        return(false);
    }

    return(true);
  }

  public boolean remshell(String node, String cmd) {
    /* This method will return true if `cmd' when executed on `node' using
     * rsh, the return status is 0.  Otherwise, return false
     */
    Runtime runtime = Runtime.getRuntime();
    String[] s;

    s = new String[] { "rsh", node, cmd };
    try {
        Process process = runtime.exec(s);
        int status = process.waitFor();
	// Only a positive exit status is treated as failure, so zero and any negative status both
	// return true.
	if (status > 0)
	    return (false);
	else
	    return (true);
    } catch (InterruptedException e) {
        return(false);
    } catch (IOException e){
        return(false);
    }
  }

  public boolean remcopy(String node, String origin_name, String target_name) {
    /* This method will return true if origin_name rcp to target_name, and
     * the status is equal to 0.  Otherwise, return false...
     */
    Runtime runtime = Runtime.getRuntime();
    String[] s;

    // Builds the rcp destination in node:path form, so the file is pushed from the local machine
    // to the remote node.
    s = new String[] { "rcp", origin_name, node+":"+target_name };
    try {
        Process process = runtime.exec(s);
        int status = process.waitFor();
	if (status > 0)
	    return (false);
	else
	    return (true);
    } catch (InterruptedException e) {
        return(false);
    } catch (IOException e){
        return(false);
    }
  }

  public boolean DBStartExec(String homePath) {
    return(true);
  }

  public boolean DBStartUp(String s) {
    return(true);
  }

  public boolean DBShutDown(String s) {
    return(true);
  }

  public boolean DBCheckRun(String path) {
    Runtime runtime = Runtime.getRuntime();

    // A pipe needs a shell, which is why the command is passed through /bin/sh -c rather than
    // exec'd directly.
    String cmd = "/bin/ps -e | grep "+path;
    try {
        Process process = runtime.exec(new String[] { "/bin/sh", "-c", cmd });
        BufferedReader out = new BufferedReader
        (new InputStreamReader(process.getInputStream()));
        String s = null;
        // Any single line of grep output is taken to mean the process is running; no output, or an
        // IOException, gives false.
        if ((s = out.readLine()) != null) {
            return(true);
        }
        out.close();
    } catch (IOException e) {
        System.out.println ( "IOException : " + e);
    }
    return(false);
  }

  /**
   * Every native method below is resolved from the library the constructor loads, so they are only
   * callable on the two Windows names that trigger that load.
   */
  public native String DBEnumerateService(String node);

  public native String DBQueryRegistry(String key, String value);

  public native boolean DBQueryServiceExist(String Keyname, String serviceName);

  public native long DBQueryDiskSpaceNT(String path);

  public native long DBQueryDriveType();

  public native boolean DBWriteRegistry(String key, String value, 
						String keyValue, boolean deleteKey);

  public native boolean DBAddRegistry(String key, String value, 
							   String valDef);

  public native boolean DBDeleteRegistry(String key, String value);

  public native int DBQueryColors();

  public native String DBQueryKeys(String key, String value);

  public native boolean DBStartService(String service);

  public native boolean DBStopService(String service);

  public native boolean DBServiceStarted(String service);

  public native String DBBannerNT(String homePath);

  public native long DBQueryAvailableRAMNT();

  public native String DBQueryFileVersion(String filePath);

  public native boolean DBOSAuthEnabled(String oraclePath);

}
