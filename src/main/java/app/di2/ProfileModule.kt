package app.di2

import app.data.AboutMapper
import app.data.AboutRepository
import app.data.ProfileRepositoryImpl
import app.profile.mapper.EntityMapper
import app.profile.mapper.NetworkProfileEntityMapper
import app.profile.mapper.NetworkProfileMapper
import app.profile.mapper.ProfileEntityMapper
import app.profile.mapper.ProfileMoreMapper
import app.profile.mapper.ProfileSocialListMapper
import com.talbevio.android.aparat.domain.models.About
import com.talbevio.android.aparat.domain.models.Profile
import com.talbevio.android.aparat.domain.models.ProfileMore
import com.talbevio.android.aparat.domain.models.ProfileSocial
import com.talbevio.aparat.android.network.model.NetworkAbout
import com.talbevio.aparat.android.network.model.NetworkProfileContainer
import com.talbevio.aparat.android.network.model.NetworkProfileMoreContainer
import com.talbevio.aparat.android.network.model.NetworkProfileSocial
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import mapper.ListMapper
import mapper.Mapper
import model.ProfileEntity
import repository.ProfileRepository

/**
 * The profiles' repository (the signed-in user's one cached), the about text's, and their mappers,
 * by the types their users ask for.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ProfileModule {
    @Binds
    @Singleton
    abstract fun profileRepository(repository: ProfileRepositoryImpl): ProfileRepository

    @Binds
    abstract fun aboutRepository(repository: AboutRepository): repository.AboutRepository

    @Binds
    abstract fun aboutMapper(mapper: AboutMapper): Mapper<NetworkAbout, About>

    @Binds
    abstract fun networkProfileMapper(mapper: NetworkProfileMapper): EntityMapper<NetworkProfileContainer, Profile>

    @Binds
    abstract fun cacheProfileMapper(mapper: ProfileEntityMapper): EntityMapper<ProfileEntity, Profile>

    @Binds
    abstract fun networkCacheProfileMapper(mapper: NetworkProfileEntityMapper): EntityMapper<NetworkProfileContainer, ProfileEntity>

    @Binds
    abstract fun profileMoreMapper(mapper: ProfileMoreMapper): EntityMapper<NetworkProfileMoreContainer, ProfileMore>

    @Binds
    abstract fun profileSocialMapper(mapper: ProfileSocialListMapper): ListMapper<NetworkProfileSocial, ProfileSocial>
}
