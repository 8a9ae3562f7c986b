/*
 * Entry point in the Hilt activity component whose only method injects a SignUpActivity's fields;
 * BaseSignUpActivity.inject() calls it.
 */
package com.driver.baarnet.ui.auth.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SignUpActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SignUpActivityComponent {
  void injectSignUpActivity(SignUpActivity signUpActivity);
}
