/*
 * Hilt module for the singleton graph. It builds two Room databases and the Retrofit API client,
 * then provides each DAO by reading it from its database, so all consumers of one database share a
 * single instance. The chat database relies on explicit migrations up to version 5, while the
 * billing database wipes its tables when no migration path exists. The API client logs full bodies
 * and reads its base URL from preferences once, when first created.
 */
package com.ralvitec.chatwithai.data.di

import android.content.Context
import androidx.room.Room
import com.ralvitec.chatwithai.data.billing.db.dao.AugmentedSkuDetailsDao
import com.ralvitec.chatwithai.data.billing.db.dao.EntitlementDao
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.ralvitec.chatwithai.data.local.ChatBotDatabase
import com.ralvitec.chatwithai.data.local.MIGRATION_1_2
import com.ralvitec.chatwithai.data.local.MIGRATION_2_3
import com.ralvitec.chatwithai.data.local.MIGRATION_3_4
import com.ralvitec.chatwithai.data.local.MIGRATION_4_5
import com.ralvitec.chatwithai.data.local.dao.GroupMessageDao
import com.ralvitec.chatwithai.data.local.dao.MessageDao
import com.ralvitec.chatwithai.data.local.dao.RemainingMessageDao
import com.ralvitec.chatwithai.data.local.dao.SearchDao
import com.ralvitec.chatwithai.data.local.dao.VideoDao
import com.ralvitec.chatwithai.data.remote.APIService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unstatic.lib.db.BillingLocalDb
import unstatic.lib.db.MIGRATE_1_2

@Module
@InstallIn(SingletonComponent::class)
class DataModule {
    @Provides
    @Singleton
    fun provideRemainingMessageDao(botDatabase: ChatBotDatabase): RemainingMessageDao = botDatabase.remainingMessageDao

    @Provides
    @Singleton
    fun provideMessageDao(botDatabase: ChatBotDatabase): MessageDao = botDatabase.messageDao

    @Provides
    @Singleton
    fun provideGroupMessageDao(botDatabase: ChatBotDatabase): GroupMessageDao = botDatabase.groupMessageDao

    @Provides
    @Singleton
    fun provideVideoDao(botDatabase: ChatBotDatabase): VideoDao = botDatabase.videoDao

    /**
     * The migrations chain, so a version 2 install runs 2→3, 3→4, then 4→5. Because there is no
     * destructive fallback, opening the database throws if any step in the chain is missing.
     */
    @Provides
    @Singleton
    fun provideChatBotDatabase(@ApplicationContext context: Context): ChatBotDatabase =
        Room.databaseBuilder(context, ChatBotDatabase::class.java, "chatbot.db")
            .addMigrations(MIGRATION_1_2)
            .addMigrations(MIGRATION_2_3)
            .addMigrations(MIGRATION_3_4)
            .addMigrations(MIGRATION_4_5)
        .build()

    @Provides
    @Singleton
    fun provideSearchDao(botDatabase: ChatBotDatabase): SearchDao = botDatabase.searchHistoryDao

    /**
     * Any upgrade not covered by MIGRATE_1_2 drops and recreates purchase_db, losing cached
     * entitlements and product details.
     */
    @Provides
    @Singleton
    fun provideBillingDatabase(@ApplicationContext context: Context): BillingLocalDb =
        Room.databaseBuilder(context, BillingLocalDb::class.java, "purchase_db")
            .fallbackToDestructiveMigration()
            .addMigrations(MIGRATE_1_2)
            .build()

    @Provides
    @Singleton
    fun provideEntitlementDao(botDatabase: BillingLocalDb): EntitlementDao = botDatabase.entitlementDao

    @Provides
    @Singleton
    fun provideSkuDetailsDao(botDatabase: BillingLocalDb): AugmentedSkuDetailsDao = botDatabase.skuDetailsDao

    @Provides
    @Singleton
    fun provideAPIService(): APIService {
        val logging = HttpLoggingInterceptor()
        // BODY logs headers plus full request and response bodies.
        logging.level = HttpLoggingInterceptor.Level.BODY

        val client = OkHttpClient.Builder()
            .addInterceptor(logging)
            .readTimeout(40, TimeUnit.SECONDS)
            .build()
        // Only a non-blank value starting with "http" is used, otherwise the fixed address.
        // Retrofit throws if the chosen URL does not end in "/". Because the provider is a
        // singleton, later preference changes have no effect on the client already built.
        return Retrofit.Builder()
            .baseUrl(AppPreferences.aiEndpoint.takeIf { !it.isNullOrBlank() && it.startsWith("http") } ?: "https://backend.example/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(APIService::class.java)
    }
}
