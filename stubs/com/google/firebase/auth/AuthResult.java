// Stand-in for the sign-in service's AuthResult (not served): the outcome of a sign-in.
package com.google.firebase.auth;

/**
 * This class is empty, while the real AuthResult is an interface offering getUser.
 */
public class AuthResult {
}
