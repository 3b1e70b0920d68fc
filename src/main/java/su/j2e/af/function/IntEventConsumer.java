/*
 * Receives an integer event code plus optional extra data.
 */
package su.j2e.af.function;

public interface IntEventConsumer
{
    void accept(int event, Object... extData);
}
