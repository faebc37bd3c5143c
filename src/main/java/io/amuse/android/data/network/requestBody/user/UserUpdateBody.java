/*
 * Abstract base type with no members, usable only as a common supertype for subclasses.
 */
package io.amuse.android.data.network.requestBody.user;

public abstract class UserUpdateBody {}
