/*
 * Screen that only inflates the fragment_site layout.
 */
package com.mb.multibrand.presentation.site

import androidx.fragment.app.Fragment
import com.mb.multibrand.R

class SiteFragment : Fragment(R.layout.fragment_site)
