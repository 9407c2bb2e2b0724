/*
 * Navigator type that adds nothing to CardActivityNavigator.
 */
package com.lorvetro.app.ui.activities

interface DefaultCardActivityNavigator : CardActivityNavigator
