package oracle.javatools.buffer;

/**
 * Thrown when a text buffer is used after it has expired, that is after
 * its owner has let it go and its contents can no longer be relied on.
 */
public class ExpiredTextBufferException extends RuntimeException
{
}
