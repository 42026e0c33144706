/*
 * Captures uncaught exceptions for the whole process. Calling init stores a context and installs
 * the handler as the thread default. On a crash, the stack trace and its nested causes are written
 * to a string and logged. If a context and clipboard service exist, the text is copied to the
 * clipboard, and then the process is killed. getInstance holds the handler only weakly, so a new
 * instance can be created once an uninstalled one is collected.
 */
package com.dorronix.manmachine.application

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Process

import com.dorronix.manmachine.sdk.utils.LogUtils

import java.io.PrintWriter
import java.io.StringWriter
import java.lang.ref.WeakReference

class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    private var mContext: Context? = null


    fun init(context: Context) {
        mContext = context
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * The previous default handler is not kept or called; after saving the trace, the process ends
     * here.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        handleException(e)
        Process.killProcess(Process.myPid())
        System.exit(1)
    }

    /**
     * Returns false in both branches; a null throwable only skips saving.
     */
    private fun handleException(e: Throwable?): Boolean {
        if (e == null) {
            return false
        }
        saveErrorMessages(e)
        return false
    }

    private fun saveErrorMessages(e: Throwable) {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        e.printStackTrace(pw)
        // Walks the cause chain, appending each nested throwable's trace to the same writer.
        var cause: Throwable? = e.cause
        while (cause != null) {
            cause.printStackTrace(pw)
            cause = cause.cause
        }
        pw.close()
        val errorMessage = sw.toString()
        LogUtils.e("崩了: $errorMessage")
        // Without init, the trace is only logged.
        if (mContext == null) {
            return
        }
        val cm = (mContext!!
                .getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
                ?: return
        // The plain-text clip has a null label and replaces whatever is on the clipboard.
        val mClipData = ClipData.newPlainText(null, errorMessage)
        cm.primaryClip = mClipData
    }


    companion object {
        private var sInstance: WeakReference<CrashHandler>? = null

        fun getInstance(): CrashHandler {
            // Checks twice, once without and once with the class lock, so that only one thread
            // creates a replacement when the reference is empty or cleared.
            if (sInstance == null || sInstance!!.get() == null) {
                synchronized(CrashHandler::class.java) {
                    if (sInstance == null || sInstance!!.get() == null) {
                        sInstance = WeakReference(CrashHandler())
                    }
                }
            }
            return sInstance!!.get()!!
        }
    }
}
