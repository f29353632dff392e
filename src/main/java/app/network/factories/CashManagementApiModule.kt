package app.network.factories

import com.prinonia.businessapp.cashmanagement.data.remote.account.AccountApiService
import com.prinonia.businessapp.cashmanagement.data.remote.addmoney.AddMoneyApiService
import com.prinonia.businessapp.cashmanagement.data.remote.charge.ChargeApiService
import com.prinonia.businessapp.cashmanagement.data.remote.home.BankApiService
import com.prinonia.businessapp.cashmanagement.data.remote.limit.AddMoneyLimitApiService
import com.prinonia.businessapp.cashmanagement.data.remote.transfermoney.TransferMoneyApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * The cash-management Retrofit services (banks, linked accounts, charges, add money and its limit,
 * transfer money), one a method, as the tree's *ApiFactory classes call them.
 */
@Module
@InstallIn(SingletonComponent::class)
object CashManagementApiModule {
    /**
     * Each service is created once from the single Retrofit in the graph, so all of them share its
     * base URL, client and converters.
     */
    @Provides
    @Singleton
    fun provideAccountApiService(retrofit: Retrofit): AccountApiService = retrofit.create(AccountApiService::class.java)

    @Provides
    @Singleton
    fun provideAddMoneyApiService(retrofit: Retrofit): AddMoneyApiService = retrofit.create(AddMoneyApiService::class.java)

    @Provides
    @Singleton
    fun provideAddMoneyLimitApiService(retrofit: Retrofit): AddMoneyLimitApiService =
        retrofit.create(AddMoneyLimitApiService::class.java)

    @Provides
    @Singleton
    fun provideBankApiService(retrofit: Retrofit): BankApiService = retrofit.create(BankApiService::class.java)

    /**
     * This is the cash-management ChargeApiService, a different type from the microfinance service
     * of the same name.
     */
    @Provides
    @Singleton
    fun provideChargeApiService(retrofit: Retrofit): ChargeApiService = retrofit.create(ChargeApiService::class.java)

    @Provides
    @Singleton
    fun provideTransferMoneyApiService(retrofit: Retrofit): TransferMoneyApiService =
        retrofit.create(TransferMoneyApiService::class.java)
}
