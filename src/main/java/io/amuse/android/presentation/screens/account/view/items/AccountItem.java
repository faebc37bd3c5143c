/*
 * Abstract root of the account list items, built on the data binding observable base so items can
 * notify bound views. Each nested abstract subclass names one kind of row and adds no members.
 */
package io.amuse.android.presentation.screens.account.view.items;

import androidx.databinding.BaseObservable;

public abstract class AccountItem extends BaseObservable {

    public static abstract class EmailVerificationItem extends AccountItem { }
    public static abstract class LogoutButtonItem extends AccountItem { }
    public static abstract class LinkItem extends AccountItem { }
    public static abstract class KeyValueItem extends AccountItem { }
    public static abstract class VersionItem extends AccountItem { }
    public static abstract class ProfileItem extends AccountItem { }
    public static abstract class NewsLetterItem extends AccountItem { }
}
