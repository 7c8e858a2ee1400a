package app.login.state

import app.directlogin.repository.DirectLoginRepository
import auth.model.LoginGUID
import auth.model.SyncVerify
import auth.model.VerifyCode
import com.talbevio.aparat.android.network.features.directlogin.model.NetworkLoginGUID
import com.talbevio.aparat.android.network.features.directlogin.model.NetworkSyncVerify
import com.talbevio.aparat.android.network.features.directlogin.model.NetworkVerifyCode
import com.talbevio.aparat.tv.features.direclogin.DirectLoginViewModel
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import data.directlogin.LoginGUIDMapper
import data.directlogin.SyncVerifyMapper
import data.directlogin.VerifyCodeMapper
import mapper.Mapper

/** The direct login's presenter, repository and mappers, for DirectLoginViewModel2. */
@Module
@InstallIn(ViewModelComponent::class)
interface DirectLoginModule {
    @Binds
    fun bindPresenter(presenter: DirectLoginViewModel): DirectLoginPresenter

    @Binds
    fun bindRepository(repository: data.directlogin.DirectLoginRepository): DirectLoginRepository

    @Binds
    fun bindVerifyCodeMapper(mapper: VerifyCodeMapper): Mapper<NetworkVerifyCode, VerifyCode>

    @Binds
    fun bindLoginGUIDMapper(mapper: LoginGUIDMapper): Mapper<NetworkLoginGUID?, LoginGUID>

    @Binds
    fun bindSyncVerifyMapper(mapper: SyncVerifyMapper): Mapper<NetworkSyncVerify, SyncVerify>
}
