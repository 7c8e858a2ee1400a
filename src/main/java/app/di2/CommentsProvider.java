/*
 * Builds the CommentsRepository from the profile cache gateway, the profile and profile menu
 * remote sources, seven mappers, four chart and statistics mappers and an ExceptionHandler, all
 * forwarded unchanged to RepositoryModule.INSTANCE.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import mapper.Mapper;

import app.cache.gateway.CacheProfileGateway;
import app.network.remote.ProfileMenuRemoteSource;
import app.network.remote.ProfileRemoteSource;

import charts.FollowersChartDataMapper;
import charts.IncomeChartDataMapper;
import charts.StatisticsDataMapper;
import charts.ViewsChartDataMapper;

import paging.ExceptionHandler;

import repository.CommentsRepository;

public abstract class CommentsProvider implements Factory {
    /**
     * The seven Mapper parameters share one type, so the compiler cannot catch them being passed
     * in the wrong positions; mapper5 to mapper7 come after exceptionHandler rather than beside
     * the other mappers.
     */
    public static CommentsRepository provide(CacheProfileGateway cacheProfileGateway, ProfileRemoteSource profileRemoteSource, ProfileMenuRemoteSource profileMenuRemoteSource, Mapper mapper, Mapper mapper2, Mapper mapper3, Mapper mapper4, StatisticsDataMapper statisticsDataMapper, ViewsChartDataMapper viewsChartDataMapper, IncomeChartDataMapper incomeChartDataMapper, FollowersChartDataMapper followersChartDataMapper, ExceptionHandler exceptionHandler, Mapper mapper5, Mapper mapper6, Mapper mapper7) {
        return (CommentsRepository) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCommentsRepository(cacheProfileGateway, profileRemoteSource, profileMenuRemoteSource, mapper, mapper2, mapper3, mapper4, statisticsDataMapper, viewsChartDataMapper, incomeChartDataMapper, followersChartDataMapper, exceptionHandler, mapper5, mapper6, mapper7));
    }
}
