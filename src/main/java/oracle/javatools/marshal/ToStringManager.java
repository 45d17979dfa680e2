package oracle.javatools.marshal;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A helper class that handles conversions from an Object to a String and back
 * for a limited set of Java types. In addition to these default types, custom
 * converters can be registered with the manager.
 * <p>
 * <b>Supported Types</b>
 * <ul>
 * <li>All java primitives</li>
 * <li><code>java.math.BigInteger</code></li>
 * <li><code>java.math.BigDecimal</code></li>
 * <li><code>java.lang.Object</code> descendants that are registered as
 * string convertible or implement <code>StringConversion</code>, and have a
 * <b>public</b> one argument constructor that takes a <code>String</code>.</li>
 * <li><code>java.lang.Object</code> descendants that have registered
 * conversion routines.</li>
 * <li>Any <code>java.lang.Enum</code></li>
 * </ul>
 **/
public final class ToStringManager
{

  /** Reference to a <code>java.lang.String</code> class definition. */
  private static final Class stringClass = String.class;

  /** Reference to a <code>StringConversion</code> class definition. */
  private static final Class stringConversionClass =
      StringConversion.class;

  // Maps for method lookups
  private static Map fromStringMethodMap = new HashMap(23);
  /**
   * Entries here exist only for classes that also have a fromStringMethodMap entry, because they
   * are added after that map in registerCustomConverter.
   */
  private static Map fromStringMethodWithLoaderMap = new HashMap(23);
  private static Map toStringMethodMap = new HashMap(23);

  private static Map primitiveToWrapped = new HashMap(15);
  private static Set stringConvertibles = new HashSet(23);

  /**
   * Field initializers run in textual order before this block, so the maps and set already exist
   * when the register calls below use them.
   */
  static
  {
    // Setup primitive to wrapped mapping
    primitiveToWrapped.put(int.class, Integer.class);
    primitiveToWrapped.put(long.class, Long.class);
    primitiveToWrapped.put(short.class, Short.class);
    primitiveToWrapped.put(float.class, Float.class);
    primitiveToWrapped.put(double.class, Double.class);
    primitiveToWrapped.put(char.class, Character.class);
    primitiveToWrapped.put(byte.class, Byte.class);
    primitiveToWrapped.put(boolean.class, Boolean.class);

    // Register wrappers and strings, etc.
    registerStringConvertible(stringClass);
    registerStringConvertible(Integer.class);
    registerStringConvertible(Long.class);
    registerStringConvertible(Short.class);
    registerStringConvertible(Float.class);
    registerStringConvertible(Double.class);
    registerStringConvertible(Byte.class);
    registerStringConvertible(Boolean.class);
    registerStringConvertible(BigInteger.class);
    registerStringConvertible(BigDecimal.class);

    // Now we need to go ahead and register the few extra types that java.lang
    // and java.math doesn't provide us with.
    registerCustomConverter(Character2String.class);
    registerCustomConverter(Class2String.class);
  }

  /**
   * The default (and only, for that matter) constructor is private as this is
   * only a static helper class.
   */
  private ToStringManager()
  {
  }

  /**
   * Marks a <code>java.lang.Object</code> class as string convertible. The
   * assumption is that the class supports a constructor that takes a
   * <code>java.lang.String</code>.
   * 
   * @param clazz Class to mark as being convertible via a
   *              one argument <b>public</b> String constructor.
   * @return A boolean indicating if the given class was successfully registered
   *         as being <code>String</code> convertible.
   */
  public static boolean registerStringConvertible(Class clazz)
  {
    if (clazz == null)
    {
      return false;
    }

    // This returns false for null or for a class that is already registered.
    return stringConvertibles.add(clazz);
  }

  /**
   * Registers a custom conversion routine for a <code>java.lang.Object</code>
   * class.
   * 
   * @param converterClass Public class that provides a public
   *                       <code>supportedClass()</code> method and public
   *                       static <code>toString</code> and
   *                       <code>fromString</code> conversion methods.
   * @return A boolean indicating if the routine was successfully registered.
   */
  public static boolean registerCustomConverter(Class converterClass)
  {
    if (converterClass == null)
    {
      return false;
    }

    Class supportedClass = null;

    try
    {
      // Validate that the converter class is public and has, at least, the
      // "supportedClass()" method
      if (!Modifier.isPublic(converterClass.getModifiers()))
      {
        return false;
      }

      Method supportedClassMethod = 
          converterClass.getMethod("supportedClass",  (Class[])null);

      if (!Modifier.isPublic(supportedClassMethod.getModifiers()))
      {
        return false;
      }

      // Use supportedClassMethod to determine the Class we're registering a
      // custom StringConverter for
      supportedClass = 
          (Class)supportedClassMethod.invoke(null,  (Object[])null);

      Class[] toStringArgs = new Class[]{supportedClass};
      // The parameter type must be exactly supportedClass. A toString taking a supertype is not
      // found, and registration fails with NoSuchMethodException.
      Method toStringMethod = converterClass.getMethod("toString", toStringArgs);

      // Need to be static and public
      int toStringMethodModifiers = toStringMethod.getModifiers();
      if (!(Modifier.isStatic(toStringMethodModifiers) &&
          Modifier.isPublic(toStringMethodModifiers)))
      {
        return false;
      }

      // The return type of this routine MUST be String
      if (toStringMethod.getReturnType() != stringClass)
      {
        return false;
      }

      Class[] fromStringArgs = new Class[] {stringClass};
      Method fromStringMethod =
          converterClass.getMethod("fromString", fromStringArgs);

      // Need to be static and public
      int fromStringMethodModifiers = fromStringMethod.getModifiers();
      if (!(Modifier.isStatic(fromStringMethodModifiers) &&
          Modifier.isPublic(fromStringMethodModifiers)))
      {
        return false;
      }

      // The return type of this routine MUST match the result of
      // "supportedClassMethod"
      if (fromStringMethod.getReturnType() != supportedClass)
      {
        return false;
      }

      // Store the two conversion methods off
      toStringMethodMap.put(supportedClass, toStringMethod);
      fromStringMethodMap.put(supportedClass, fromStringMethod);

      // see if we can also store off an alternate fromString optimized for
      // taking a ClassLoader
      try
      {
        // This is optional. Any failure here leaves only the single-argument fromString in use.
        fromStringArgs = new Class[] {stringClass, ClassLoader.class};

        fromStringMethod = converterClass.getMethod("fromString",
                                                    fromStringArgs);

        fromStringMethodModifiers = fromStringMethod.getModifiers();
        if ((Modifier.isStatic(fromStringMethodModifiers) &&
            Modifier.isPublic(fromStringMethodModifiers)))
        {
          if (fromStringMethod.getReturnType() == supportedClass)
          {
            fromStringMethodWithLoaderMap.put(supportedClass, fromStringMethod);
          }
        }
      }
      catch (NoSuchMethodException nsme)
      {
        // this just means that the class doesn't implement this method, which
        // is fine
      }
      catch (NullPointerException nape)
      {
        // just means this CustomConverter doesn't support this optimized API
      }
      catch (ClassCastException cce)
      {
        // just means this CustomConverter doesn't support this optimized API
      }

      return true;
    }
    catch (NoSuchMethodException nsme)
    {
      return false;
    }
    catch (InvocationTargetException nsme)
    {
      return false;
    }
    catch (IllegalAccessException iae)
    {
      return false;
    }
    catch (NullPointerException nape)
    {
      return false;
    }
    catch (ClassCastException cce)
    {
      return false;
    }
  }

  /**
   * Given a <code>java.lang.Class</code>, this routine will return either the
   * wrapper class for a primitive class, if <code>primitive</code> is indeed
   * primitive class, or it just returns the class itself if it is not
   * primitive.
   * 
   * @param primitive Class to return as a wrapped primitive if it is, in fact,
   *        primitive.
   * @return The wrapper class if <code>primitive</code> is primitive,
   *         otherwise <code>primitive</code> itself.
   */
  public static Class wrapPrimitive(Class primitive)
  {
    // Null yields null, and a non-primitive class is returned unchanged. void.class is primitive
    // but has no entry in the map, so it yields null.
    if (primitive == null)
    {
      return null;
    }

    if (!primitive.isPrimitive())
    {
      return primitive;
    }

    return (Class)primitiveToWrapped.get(primitive);
  }

  /**
   * Determines if the class of a given Object is string convertible, i.e. this
   * routine guarantees that a subsequent call to <code>toString</code> will
   * return a non-null <code>Object</code>. Even if this method returns true, a
   * call to <code>toString</code> can still return <code>null</code> if it is
   * given a null object, or an invalid Object that returns null when its
   * <code>toString</code> method is called.
   * 
   * @param object Object to analyze.
   * @return A boolean indicating if String conversions are supported.
   */
  public static boolean converterAvailable(Object object)
  {
    if (object == null)
    {
      return false;
    }

    return converterAvailable(object.getClass());
  }

  /**
   * See {@link #converterAvailable(java.lang.Object)}.
   * 
   * @param typeStr Name of the class to analyze.
   * @return A boolean indicating if String conversions are supported.
   */  
  public static boolean converterAvailable(String typeStr)
  {
    if (typeStr == null)
    {
      return false;
    }

    try
    {
      // Class.forName resolves names through this class's loader. Primitive names such as "int"
      // throw ClassNotFoundException here, so they report false even though
      // converterAvailable(int.class) is true.
      return converterAvailable(Class.forName(typeStr));
    }
    catch (ClassNotFoundException cnfe)
    {
      return false;
    }
  }

  /**
   * See {@link #converterAvailable(java.lang.Object)}.
   * 
   * @param type Class to analyze.
   * @return A boolean indicating if String conversions are supported.
   */  
  public static boolean converterAvailable(Class type)
  {
    if (type == null)
    {
      return false;
    }

    // Primitives are always convertible through their wrapper classes.
    if (type.isPrimitive())
    {
      return true;
    }

    // Quick check for "stock" classes
    if (stringConvertibles.contains(type))
    {
      return true;
    }

    // See if the passed in cls implements the StringConversion interface
    if (stringConversionClass.isAssignableFrom(type))
    {
      return true;
    }

    // No class conversion for this type or "invalid class conversion" type
    if (!(toStringMethodMap.containsKey(type) &&
        fromStringMethodMap.containsKey(type)))
    {
      // We have one last chance to be affirmative, if "type" is an Enum
      if (Enum.class.isAssignableFrom(type))
      {
        return true;
      }
      
      return false;
    }

    return true;
  }

  /**
   * This routine returns a String representation of the given
   * <code>java.lang.Object</code>. The goal of this operation is to support
   * converting Objects to strings and back via this class' 
   * {@link #fromString} method. This method is not necessarily
   * symmetric with {@link #fromString}. In particular, because objects
   * are cast to their own runtime class, the results of this method may
   * include less specific information than may be expected. Use
   * {@link #toString(Object, Class)} when {@code obj.getClass} differs
   * from the class whose conversion behavior is desired.
   * 
   * @param obj Object to convert to a <code>java.lang.String</code>.
   * @return <code>java.lang.String</code> representation of <code>obj</code>. 
   */
  public static String toString(Object obj)
  {
    if (obj == null)
    {
      return null;
    }

    // This uses the runtime class. A subclass of a type with a registered custom converter has no
    // map entry of its own, so it is not converted through that converter.
    return toString(obj, obj.getClass());
  }


  public static String toString(Object obj, Class objClass)
  {
    if ((obj == null) || (objClass == null))
    {
      return null;
    }
    
    // Attempt to get the wrapped class
    if (objClass.isPrimitive())
    {
      // This maps to the wrapper so the check below accepts boxed values. For example, int.class
      // with Integer 5 becomes Integer.class.
      objClass = (Class)primitiveToWrapped.get(objClass);
    }

    // obj must be an instance of objClass, otherwise IllegalArgumentException is thrown rather
    // than returning null.
    if (!objClass.isAssignableFrom(obj.getClass()))
    {
      throw new IllegalArgumentException(
          "obj cannot be printed as objClass");
    }
    
    // Handle String, wrapped primitives, BigInteger and BigDecimal w/o needing
    // to hit the Method Map
    if (stringConvertibles.contains(objClass))
    {
      return obj.toString();
    }

    // Classes implementing StringConversion print themselves
    if (stringConversionClass.isAssignableFrom(objClass))
    {
      return obj.toString();
    }

    // Look up the Method from the custom converter registry
    if (toStringMethodMap.containsKey(objClass))
    {
      Method toStringMethod = (Method)toStringMethodMap.get(objClass);

      Object[] toStringArgs = new Object[] {obj};
      try
      {
        // Any exception thrown by the converter arrives as InvocationTargetException. In that case
        // this returns null rather than propagating.
        return (String)toStringMethod.invoke(null, toStringArgs);
      }
      catch (IllegalAccessException iae)
      {
        return null;
      }
      catch (InvocationTargetException ite)
      {
        return null;
      }
    }
    else if (Enum.class.isAssignableFrom(objClass))
    {
      // name() is used instead of toString() so that Enum.valueOf in fromString can read the
      // result back. Constants with bodies have anonymous subclasses, but they still pass the Enum
      // check.
      return ((Enum)obj).name(); 
    }

    throw new UnsupportedOperationException(
        "Unable to convert the given object to a String: " +
        (obj != null ? obj.getClass().getName() : "null"));
  }
  
  /** See {@link #fromString(String, Class, ClassLoader)}. */  
  public static Object fromString(String s, Class targetClass)
  {
    return fromString(s, targetClass, null);
  }

  /**
   * This routine parses the given <code>java.lang.String</code>, and returns
   * an instantiated <code>java.lang.Object</code> based on the actual
   * type, <code>targetClass</code>.
   * 
   * @param s String to parse to the given <code>targetClass</code>.
   * @param targetClass Type to produce an object of.
   * @param loader an optional ClassLoader - not needed for primitives,
   *               some non-central classes, or ToString conversions which
   *               just depend on the java.lang.Class.forName(String) behavior.
   *               However, for some ToString conversion it is necessary to
   *               supply a meaningful ClassLoader opposed to the defaulting to
   *               java.lang.Class.forName(String) behavior.
   * @return Object parsed of type <code>targetClass</code>.
   */
  public static Object fromString(String s, Class targetClass, ClassLoader loader)
  {
    if (targetClass == null)
    {
      return null;
    }
    
    // s is returned unchanged, including null, without going through a constructor.
    if (targetClass == stringClass)
    {
      return s;
    }

    // Attempt to get the wrapped class
    if (targetClass.isPrimitive())
    {
      // char becomes Character, which has no String constructor, so it resolves through the
      // Character2String custom converter.
      targetClass = (Class)primitiveToWrapped.get(targetClass);
    }

    // Try to wrapper the String inside of the given targetClass entry...
    if (stringConvertibles.contains(targetClass) || stringConversionClass.isAssignableFrom(targetClass))
    {
      try
      {
        Class[] constructorArgTypes = {stringClass};

        Constructor constructor = targetClass.getConstructor(constructorArgTypes);

        Object[] constructorArgs = new Object[] {s};

        return constructor.newInstance(constructorArgs);
      }
      catch (NoSuchMethodException nsme)
      {
      }
      catch (InstantiationException ie)
      {
      }
      catch (IllegalAccessException iae)
      {
      }
      catch (InvocationTargetException ite)
      {
        throw new IllegalArgumentException(ite.getCause());
      }
    }

    // Is there a registered custom converter for this type?
    if (!fromStringMethodMap.containsKey(targetClass))
    {
      // We have one last chance to pass, if "targetClass" is an Enum
      if (Enum.class.isAssignableFrom(targetClass))
      {
        // This throws IllegalArgumentException when no constant has that name, and
        // NullPointerException when s is null.
        return Enum.valueOf(targetClass, s);
      }
      
      throw new UnsupportedOperationException(
          "Unable to convert the String \"" + s +
          "\" to an Object of type " + targetClass.getName());
    }
    
    // Registered static "fromString" method. Invoke it..
    Method fromStringMethod = (Method)fromStringMethodMap.get(targetClass);

    // Exceptions thrown by the converter are wrapped in InvocationTargetException and rethrown
    // to the caller as IllegalArgumentException carrying the original cause.
    try
    {
      // The loader variant is used only when a loader is given and the converter registered one.
      // Otherwise the single-argument form is called.
      if (loader != null &&
          fromStringMethodWithLoaderMap.get(targetClass) != null)
      {
        fromStringMethod = (Method)fromStringMethodWithLoaderMap.get(targetClass);
        Object[] fromStringArgs = new Object[] {s, loader};
        
        return fromStringMethod.invoke(null, fromStringArgs);
      }
      else
      {
        Object[] fromStringArgs = new Object[] {s};
        
        return fromStringMethod.invoke(null, fromStringArgs);
      }
    }
    catch (IllegalAccessException iae)
    {
    }
    catch (InvocationTargetException ite)
    {
      throw new IllegalArgumentException(ite.getCause());
    }

    // If we're here, something went horribly wrong
    return null;
  }


}
