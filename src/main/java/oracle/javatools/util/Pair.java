package oracle.javatools.util;

/**
 * Two values kept together, for instance a word and its offset, or a mark and its color. Two
 * pairs are equal when both their values are equal.
 *
 * @param <F> the type of the first value
 * @param <S> the type of the second value
 */
public final class Pair<F, S> {
  /** The first value; may be null. */
  public final F first;

  /** The second value; may be null. */
  public final S second;

  public Pair(F first, S second) {
    this.first = first;
    this.second = second;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Pair)) {
      return false;
    }
    Pair<?, ?> other = (Pair<?, ?>)o;
    return same(first, other.first) && same(second, other.second);
  }

  public int hashCode() {
    return 31 * (first == null ? 0 : first.hashCode()) + (second == null ? 0 : second.hashCode());
  }

  private static boolean same(Object a, Object b) {
    return (a == null) ? (b == null) : a.equals(b);
  }
}
