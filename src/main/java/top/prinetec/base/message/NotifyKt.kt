/*
 * Holds a tag constant that only this file can see.
 */
package top.prinetec.base.message

private const val TAG = "NotifyLiveData"
