// Stand-in for Branch's BranchError: why a session failed (the stand-in's sessions never fail).
package io.branch.referral;

/**
 * Unlike Branch's class, this one has no message or error code.
 */
public final class BranchError {
    private BranchError() {
    }
}
