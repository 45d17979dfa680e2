package oracle.javatools.marshal;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom converter that {@link ToStringManager} registers for
 * <code>java.lang.Class</code>. A class is written as its name, as given by
 * <code>Class.getName()</code>, and read back by loading that name.
 **/
public final class Class2String
{
  /** Primitive types by name, which Class.forName does not resolve. */
  private static final Map primitives = new HashMap(13);

  static
  {
    Class[] types = { boolean.class, byte.class, char.class, short.class,
                      int.class, long.class, float.class, double.class,
                      void.class };
    for (int i = 0; i < types.length; i++)
    {
      primitives.put(types[i].getName(), types[i]);
    }
  }

  private Class2String()
  {
  }

  /**
   * @return <code>java.lang.Class</code>, the class this converter handles.
   */
  public static Class supportedClass()
  {
    return Class.class;
  }

  /**
   * @param clazz Class to convert.
   * @return The name of <code>clazz</code>.
   */
  public static String toString(Class clazz)
  {
    return clazz.getName();
  }

  /**
   * Loads the named class through <code>Class.forName(String)</code>.
   * 
   * @param s Class name, as given by <code>Class.getName()</code>.
   * @return The named class.
   * @throws ClassNotFoundException if no class of that name can be loaded.
   */
  public static Class fromString(String s) throws ClassNotFoundException
  {
    return fromString(s, null);
  }

  /**
   * Loads the named class through the given loader.
   * 
   * @param s Class name, as given by <code>Class.getName()</code>.
   * @param loader ClassLoader to load the class with, or <code>null</code>
   *               for the loader of this class.
   * @return The named class.
   * @throws ClassNotFoundException if no class of that name can be loaded.
   */
  public static Class fromString(String s, ClassLoader loader)
    throws ClassNotFoundException
  {
    Class primitive = (Class)primitives.get(s);
    if (primitive != null)
    {
      return primitive;
    }

    if (loader == null)
    {
      return Class.forName(s);
    }

    return Class.forName(s, false, loader);
  }
}
