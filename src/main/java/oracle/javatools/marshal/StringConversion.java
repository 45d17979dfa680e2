package oracle.javatools.marshal;

/**
 * Marks a class whose objects {@link ToStringManager} converts to a String
 * and back without a registered converter. The String form is the object's
 * own <code>toString()</code>, and the class reads it back through a
 * <b>public</b> one argument constructor that takes a <code>String</code>.
 **/
public interface StringConversion
{
  /**
   * @return The String form of this object, which the class's String
   *         constructor accepts.
   */
  String toString();
}
