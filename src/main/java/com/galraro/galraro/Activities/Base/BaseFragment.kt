/*
 * Base fragment that stores the trace the New Relic agent sets, exposes the host activity as a
 * Context, and reports guest status from ProfileDetailsServiceManager.
 */
package com.galraro.galraro.Activities.Base

import android.content.Context
import androidx.fragment.app.Fragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager
import java.lang.ref.WeakReference

@Instrumented
open class BaseFragment : Fragment(), TraceFieldInterface {
    // Trace set by the New Relic agent
    @JvmField
    var _nr_trace: Trace? = null

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    /**
     * Builds a new WeakReference and reads it at once, so this returns getActivity() itself, or
     * null when the fragment is detached.
     */
    protected val activityWeakReference: Context?
        get() {
            val wrContext = WeakReference<Context?>(getActivity())
            return wrContext.get()
        }

    protected val isGuestUser: Boolean
        /**
         * Renamed on the JVM because the default getter name would clash with isGuestUser() below.
         */
        @JvmName("isGuestUserValue") get() {
            return ProfileDetailsServiceManager.isGuestUser()
        }

    protected fun isGuestUser(): Boolean = isGuestUser

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
