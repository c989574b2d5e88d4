/*
 * Fills ARouter's route tables under Robolectric: it finds the generated table classes on the
 * class path, in directories or jars, and passes each name to LogisticsCenter's private register
 * method. register first resets both hasInit flags and empties the Warehouse through reflection,
 * so it must run before ARouter.init in every test.
 */
package top.torrovio.testing;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarEntry;

/**
 * Registers ARouter's generated route tables as the phone's dex scan (or the register plugin)
 * would: under Robolectric there is no dex to scan. Also resets ARouter's init state, which the
 * class loader keeps between tests.
 */
public final class ARouterTestSupport {
  /**
   * Slash form, used for class path lookups and jar entry names; it is turned into dots for the
   * class names at the end.
   */
  private static final String PACKAGE = "com/alibaba/android/arouter/routes";

  private ARouterTestSupport() {
  }

  /** Forgets any earlier init and registers every table; ARouter.init then keeps them. */
  public static void register() throws Exception {
    // The public ARouter class and _ARouter each keep their own static hasInit, so both are
    // cleared.
    setStatic(ARouter.class, "hasInit", false);
    setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
    Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
    clear.setAccessible(true);
    // Warehouse.clear is static and is invoked with a null receiver, emptying tables left by an
    // earlier test.
    clear.invoke(null);
    Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
    register.setAccessible(true);
    for (String name : tableClasses()) {
      register.invoke(null, name);
    }
  }

  private static TreeSet<String> tableClasses() throws Exception {
    TreeSet<String> names = new TreeSet<>();
    // Every class path root that holds the package is scanned, directory or jar.
    Enumeration<URL> urls = ARouterTestSupport.class.getClassLoader().getResources(PACKAGE);
    while (urls.hasMoreElements()) {
      URL url = urls.nextElement();
      if ("file".equals(url.getProtocol())) {
        for (String file : new File(url.toURI()).list()) {
          names.add(file);
        }
      } else if ("jar".equals(url.getProtocol())) {
        // A jar URL points at the package inside the jar, but the whole jar's entries are walked,
        // so the prefix check keeps only the package's direct and nested entries.
        Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
        while (entries.hasMoreElements()) {
          String entry = entries.nextElement().getName();
          if (entry.startsWith(PACKAGE + "/")) {
            names.add(entry.substring(PACKAGE.length() + 1));
          }
        }
      }
    }
    // The TreeSet keeps the names sorted and drops duplicates, so a class found under two roots is
    // registered once.
    TreeSet<String> tables = new TreeSet<>();
    for (String file : names) {
      // Only Root, Providers and Interceptors tables are kept. For example,
      // ARouter$$Root$$app.class becomes com.alibaba.android.arouter.routes.ARouter$$Root$$app
      // once the six characters of ".class" are cut.
      if (file.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+\\.class")) {
        tables.add(PACKAGE.replace('/', '.') + "." + file.substring(0, file.length() - 6));
      }
    }
    return tables;
  }

  private static void setStatic(Class<?> type, String name, Object value) throws Exception {
    Field field = type.getDeclaredField(name);
    field.setAccessible(true);
    field.set(null, value);
  }
}
