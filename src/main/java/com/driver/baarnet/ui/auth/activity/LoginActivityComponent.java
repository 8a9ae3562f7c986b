/*
 * Entry point in the Hilt activity component whose only method injects a LoginActivity's fields;
 * BaseLoginActivity.inject() calls it.
 */
package com.driver.baarnet.ui.auth.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginActivityComponent {
  void injectLoginActivity(LoginActivity loginActivity);
}
