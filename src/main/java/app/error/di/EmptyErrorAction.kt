package app.error.di
