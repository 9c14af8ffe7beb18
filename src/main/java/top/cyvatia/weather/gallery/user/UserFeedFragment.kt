/*
 * Declares a fragment type on the base fragment class, with no members of its own.
 */
package top.cyvatia.weather.gallery.user

import top.prinetec.base.component.BaseFragment

class UserFeedFragment : BaseFragment()
