/*
 * Defines a source that accepts consumers of integer events.
 */
package su.j2e.af.base;

import su.j2e.af.function.IntEventConsumer;

public final class ActivityEvent
{
    public interface Source
    {
        void addActivityEventConsumer(IntEventConsumer consumer);
    }
}
