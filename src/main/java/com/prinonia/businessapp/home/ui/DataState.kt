/*
 * Lists the loading states a home screen value can be in.
 */
package com.prinonia.businessapp.home.ui

enum class DataState {
  INITIAL,
  LOADING,
  SUCCESS,
  FAILED,
  EMPTY,
}
