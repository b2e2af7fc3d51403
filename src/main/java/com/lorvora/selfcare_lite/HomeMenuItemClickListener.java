/*
 * Opens the screen for the home menu row the user taps, logging an analytics event for it first.
 * onItemClick picks one of three position layouts from the activity's platform and isCocp values,
 * and these must match the row order MainMenuAdapter draws for the same settings. The platform "1"
 * layout has eight rows including the data and IDD pack screens, while the isCocp "1" layout and
 * the fallback layout both have six rows mapped to the same screens. A position outside the chosen
 * layout does nothing.
 */
package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HomeMenuItemClickListener implements AdapterView.OnItemClickListener {
    final HomeActivity activity;

    HomeMenuItemClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One Intent serves every case; since the position tests exclude each other, at most one
        // setClass and startActivity runs per tap.
        Intent intent = new Intent();
        // platform is tested before isCocp, so a platform of "1" uses the eight-row layout
        // whatever isCocp holds; the match ignores case.
        if (this.activity.platform.equalsIgnoreCase("1")) {
                    /* "My Profile" */
            if (position == 0) {
                // Logging is wrapped so that any exception it throws is dropped and the screen
                // still opens.
                try {
                    // Each case passes a different string resource id as its event key, so the
                    // logged events tell the rows apart.
                    EventLogger.logEvent(this.activity, R.string.key_myprofile);
                } catch (Exception ee) {
                }
                intent.setClass(this.activity, MyProfileActivity.class);
                // startActivity puts the new screen on top of the home activity, which stays in
                // the back stack.
                this.activity.startActivity(intent);
            }
            /* "My Activities" */
            if (position == 1) {
                try {
                    EventLogger.logEvent(this.activity, R.string.key_myactivities);
                } catch (Exception ee) {
                }
                intent.setClass(this.activity, MyActivity.class);
                this.activity.startActivity(intent);
            }

            /* "Data Pack Activation" */
            if (position == 2) {
                // Position 2 opens the data pack screen only in this layout; in the other two
                // layouts position 2 is the VAS entry.
                try {
                    EventLogger.logEvent(this.activity, R.string.key_datapackactivation);
                } catch (Exception ee) {
                }
                intent.setClass(this.activity, DataPackActivity.class);
                this.activity.startActivity(intent);
            }

            /* "IDD pack activation" */
            if (position == 3) {
                // Only the platform "1" layout has an IDD pack row, so this screen is reachable
                // from the menu only here.
                try {
                    EventLogger.logEvent(this.activity, R.string.key_idd_packactivation);
                } catch (Exception ee) {
                }
                intent.setClass(this.activity, IDDMainPacksActvity.class);
                this.activity.startActivity(intent);
            }

            /* "Vas" */
            if (position == 4) {
                try {
                    EventLogger.logEvent(this.activity, R.string.key_vas);
                } catch (Exception ee) {
                }
                intent.setClass(this.activity, VasMainCatActivity.class);
                this.activity.startActivity(intent);
            }

            /* "eServices" */
            if (position == 5) {
                try {
                    EventLogger.logEvent(this.activity, R.string.key_eservice);
                } catch (Exception ee) {
                }
                intent.setClass(this.activity, EServiceActivity.class);
                this.activity.startActivity(intent);
            }

            /* "Customer Service" */
            if (position == 6) {
                try {
                    EventLogger.logEvent(this.activity, R.string.key_customerservice);
                } catch (Exception ee) {
                }
                intent.setClass(this.activity, CustomerServiceMainActivity.class);
                this.activity.startActivity(intent);
            }

            // Last row of the eight-row layout; it logs the rate-us key and opens RateUsActivity,
            // the screen the six-row layouts reach at position 5.
            if (position ==7) {
                try {
                    EventLogger.logEvent(this.activity, R.string.key_customerservice_rateus);
                } catch (Exception ee) {
                }
                intent.setClass(this.activity, RateUsActivity.class);
                this.activity.startActivity(intent);
            }
        } else if (this.activity.isCocp.equalsIgnoreCase("1")) {
                    /* "My Profile" */
            if (position == 0) {
                // In this layout positions 0 to 5 map to the same screens as the fallback layout
                // below; only the check that selects them differs.
                try {
                    EventLogger.logEvent(this.activity, R.string.key_myprofile);
                } catch (Exception ee) {
                }
                intent.setClass(this.activity, MyProfileActivity.class);
                this.activity.startActivity(intent);
            }
            /* "My Activities" */
            if (position == 1) {
                try {
                    EventLogger.logEvent(this.activity, R.string.key_myactivities);
                } catch (Exception ee) {
                }
                intent.setClass(this.activity, MyActivity.class);
                this.activity.startActivity(intent);
            }

            /* "Vas" */
            if (position == 2) {
                // VAS sits at position 2 here, two places earlier than in the platform "1" layout,
                // because the data and IDD pack rows are absent.
                try {
                    EventLogger.logEvent(this.activity, R.string.key_vas);
                } catch (Exception ee) {
                }
                intent.setClass(this.activity, VasMainCatActivity.class);
                this.activity.startActivity(intent);
            }

            /* "eServices" */
            if (position == 3) {
                try {
                    EventLogger.logEvent(this.activity, R.string.key_eservice);
                } catch (Exception ee) {
                }
                intent.setClass(this.activity, EServiceActivity.class);
                this.activity.startActivity(intent);
            }
            /* "Customer Service" */
            if (position == 4) {
                try {
                    EventLogger.logEvent(this.activity, R.string.key_customerservice);
                } catch (Exception ee) {
                }
                intent.setClass(this.activity, CustomerServiceMainActivity.class);
                this.activity.startActivity(intent);
            }
            // Rate-us row at the end of this six-row layout.
            if (position ==5) {
                try {
                    EventLogger.logEvent(this.activity, R.string.key_customerservice_rateus);
                } catch (Exception ee) {
                }
                intent.setClass(this.activity, RateUsActivity.class);
                this.activity.startActivity(intent);
            }
        } else {
                    /* "My Profile" */
            if (position == 0) {
                // Reached when neither platform nor isCocp equals "1" ignoring case; its mapping
                // is identical to the isCocp layout above.
                try {
                    EventLogger.logEvent(this.activity, R.string.key_myprofile);
                } catch (Exception ee) {
                }
                intent.setClass(this.activity, MyProfileActivity.class);
                this.activity.startActivity(intent);
            }
            /* "My Activities" */
            if (position == 1) {
                try {
                    EventLogger.logEvent(this.activity, R.string.key_myactivities);
                } catch (Exception ee) {
                }
                intent.setClass(this.activity, MyActivity.class);
                this.activity.startActivity(intent);
            }
            /* "Vas" */
            if (position == 2) {
                try {
                    EventLogger.logEvent(this.activity, R.string.key_vas);
                } catch (Exception ee) {
                }
                intent.setClass(this.activity, VasMainCatActivity.class);
                this.activity.startActivity(intent);
            }

            /* "eServices" */
            if (position == 3) {
                try {
                    EventLogger.logEvent(this.activity, R.string.key_eservice);
                } catch (Exception ee) {
                }
                intent.setClass(this.activity, EServiceActivity.class);
                this.activity.startActivity(intent);
            }
            /* "Customer Service" */
            if (position == 4) {
                try {
                    EventLogger.logEvent(this.activity, R.string.key_customerservice);
                } catch (Exception ee) {
                }
                intent.setClass(this.activity, CustomerServiceMainActivity.class);
                this.activity.startActivity(intent);
            }
            // Rate-us row again at position 5, matching the six-row postpaid icon order in
            // MainMenuAdapter.
            if (position ==5) {
                try {
                    EventLogger.logEvent(this.activity, R.string.key_customerservice_rateus);
                } catch (Exception ee) {
                }
                intent.setClass(this.activity, RateUsActivity.class);
                this.activity.startActivity(intent);
            }
        }

    }
}
