// Stand-in for New Relic's TraceFieldInterface: classes the agent traces take its Trace through
// _nr_setTrace. Without an agent nothing calls it, so the default does nothing.
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

public interface TraceFieldInterface {
    default void _nr_setTrace(Trace trace) {
    }
}
