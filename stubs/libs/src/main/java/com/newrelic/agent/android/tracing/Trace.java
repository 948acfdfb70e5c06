// Stand-in for New Relic's Trace: the agent's record of a traced call, only held by the app's
// fragments (see TraceFieldInterface); it has nothing to record here.
package com.newrelic.agent.android.tracing;

public class Trace {
}
