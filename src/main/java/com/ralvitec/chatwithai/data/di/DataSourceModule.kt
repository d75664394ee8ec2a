/*
 * Hilt binding in the singleton component that supplies LocalSkuDetailsDataSource wherever
 * SkuDetailsDataSource is injected.
 */
package com.ralvitec.chatwithai.data.di

import com.ralvitec.chatwithai.data.billing.SkuDetailsDataSource
import com.ralvitec.chatwithai.data.local.LocalSkuDetailsDataSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface DataSourceModule {

    @Binds
    fun provideSkuDetailsDataSource(
            localSkuDetailsDataSource: LocalSkuDetailsDataSource
    ): SkuDetailsDataSource
}
