package oracle.javatools.marshal;

/**
 * Custom converter that {@link ToStringManager} registers for
 * <code>java.lang.Character</code>, which has no String constructor.
 **/
public final class Character2String
{
  private Character2String()
  {
  }

  /**
   * @return <code>java.lang.Character</code>, the class this converter
   *         handles.
   */
  public static Class supportedClass()
  {
    return Character.class;
  }

  /**
   * @param c Character to convert.
   * @return A one character String.
   */
  public static String toString(Character c)
  {
    return c.toString();
  }

  /**
   * @param s String holding exactly one character.
   * @return The character of <code>s</code>.
   * @throws IllegalArgumentException if <code>s</code> is not one character
   *         long.
   */
  public static Character fromString(String s)
  {
    if (s == null || s.length() != 1)
    {
      throw new IllegalArgumentException(
          "Not a single character: \"" + s + "\"");
    }

    return Character.valueOf(s.charAt(0));
  }
}
