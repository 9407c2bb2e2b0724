package com.lorvetro.app;

import androidx.databinding.BindingBuildInfo;

/**
 * Data binding trigger class
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
