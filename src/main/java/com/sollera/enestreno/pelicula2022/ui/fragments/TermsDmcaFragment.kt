/*
 * Shows the app's terms or DMCA page in a WebView, chosen by type, with a progress bar while it
 * loads. onViewCreated first resolves type and binds mActivity through setupActionBar. It then may
 * show an interstitial ad every so many openings, and finally installs the WebViewClient and loads
 * the page. The inner client toggles the fragment's progress bar, onResume and onPause forward the
 * lifecycle to IronSource, and onDestroy sets the Up arrow from the back stack depth.
 */
package com.sollera.enestreno.pelicula2022.ui.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.ironsource.mediationsdk.IronSource
import com.sollera.enestreno.pelicula2022.R
import com.sollera.enestreno.pelicula2022.ads.IronSourceAds
import com.sollera.enestreno.pelicula2022.databinding.FragmentTermsBinding
import com.sollera.enestreno.pelicula2022.ui.activities.MainActivity
import com.sollera.enestreno.pelicula2022.utils.Constants

/**
 * The constructor default only applies when no "arg_type" argument is set, because onViewCreated
 * overwrites it.
 */
class TermsDmcaFragment(var type: String = "terms") : Fragment() {

    private lateinit var binding : FragmentTermsBinding

    private var mActivity: MainActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTermsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The type is also kept in the arguments, which a recreated screen gets back.
        type = arguments?.getString("arg_type") ?: type
        // Must run before the ad block, which dereferences mActivity with !!.
        setupActionBar()

        //ANUNCIOS
        if (Constants.adsConfig?.adsEnable == "1" && Constants.adsConfig?.ironsourceEnable == "1") {
            // The counter lives in Constants rather than in this fragment; with ADS_COUNT_SHOW at
            // 3, counts 1 and 2 pass, and the third shows the ad and resets the counter to 0.
            Constants.ADS_COUNT++
            if (Constants.ADS_COUNT == Constants.ADS_COUNT_SHOW) {
                IronSourceAds.showIronSourceInterstitial(mActivity!!)
                Constants.ADS_COUNT = 0
            }
        }

        binding.webView.webViewClient = PelisPlusWebViewClient()
        binding.webView.webChromeClient = WebChromeClient()

        val webSettings: WebSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true

        // Any type other than "terms" loads the DMCA page and sets the DMCA title.
        if (type == "terms"){
            mActivity?.supportActionBar?.title = getString(R.string.terms_app)
            binding.webView.loadUrl("https://app-policies.example/terms")
        } else {
            mActivity?.supportActionBar?.title = getString(R.string.dmca_app)
            binding.webView.loadUrl("https://app-policies.example/dmca")
        }

    }

    private fun setupActionBar() {
        mActivity = activity as? MainActivity
        setHasOptionsMenu(true)
        mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Clearing removes every activity menu item while this screen shows, unlike
        // SelectorFragment, which only hides three.
        menu.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                mActivity?.onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        try {
            // A null mActivity makes !! throw; the catch logs it and super.onDestroy still runs.
            val fm = mActivity?.supportFragmentManager!!
            if (fm.backStackEntryCount > 0) {
                mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            } else {
                mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }

            mActivity?.hideMenuBottom(true)
            setHasOptionsMenu(false)
        } catch (ex: Exception) {
            Log.d("onDestroy", ex.toString())
        }
        super.onDestroy()
    }

    //ANUNCIO IRONSOURCE onResume, onPause
    override fun onResume() {
        super.onResume()
        // IronSource is told about the activity's lifecycle while this fragment is resumed, paired
        // with onPause below.
        IronSource.onResume(mActivity!!)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(mActivity!!)
    }

    //WEB VIEW CLIENT
    inner class PelisPlusWebViewClient : WebViewClient() {

            /**
             * Inner, so it can reach binding; the bar shows when a page starts and hides on finish
             * or on error, so it does not stay spinning after a failed load.
             */
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                binding.progressBar.visibility = View.GONE
            }
    }

}
