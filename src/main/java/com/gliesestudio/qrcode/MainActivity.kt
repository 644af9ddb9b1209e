/*
 * Hosts a fragment container and a starred-item list in one layout and switches between them. The
 * scan and create buttons put a new fragment into the container and hide the list. The starred
 * button removes the current fragment, hides the container and loads the saved scans into the
 * list. A crash handler is installed first, and a CRASHED_FLAG extra opens a dialog with its text.
 */
package com.gliesestudio.qrcode

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.qrcode.CreateQrFragment
import app.qrcode.ScannerFragment
import app.qrcode2.ScanRepository
import crashreport.CrashDialogRunnable
import crashreport.CrashReportHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import starlist.StarAdapter
import androidx.appcompat.app.AppCompatActivity

/**
 * The app's start: the scanner first, then Create and the starred list from the buttons below.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var container: FrameLayout
    private lateinit var starList: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installed before anything else, so exceptions thrown during the rest of setup are also
        // handled.
        Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler(this))
        setContentView(R.layout.activity_main)
        container = findViewById(R.id.fragment_container)
        starList = findViewById(R.id.star_list)
        starList.layoutManager = LinearLayoutManager(this)
        findViewById<View>(R.id.nav_scan).setOnClickListener { show(ScannerFragment()) }
        findViewById<View>(R.id.nav_create).setOnClickListener { show(CreateQrFragment()) }
        findViewById<View>(R.id.nav_starred).setOnClickListener { showStarred() }
        // Only on a fresh start; after recreation the fragment manager restores the previous
        // fragment.
        if (savedInstanceState == null) show(ScannerFragment())
        intent.getStringExtra("CRASHED_FLAG")?.let { CrashDialogRunnable(this, it, 0).run() }
    }

    private fun show(fragment: Fragment) {
        starList.visibility = View.GONE
        container.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    private fun showStarred() {
        supportFragmentManager.findFragmentById(R.id.fragment_container)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        container.visibility = View.GONE
        starList.visibility = View.VISIBLE
        // getScans is called inside a coroutine launched on the main dispatcher, and the adapter
        // is set there once it returns.
        CoroutineScope(Dispatchers.Main).launch {
            starList.adapter = StarAdapter(this@MainActivity, ScanRepository.getScans(this@MainActivity))
        }
    }
}
