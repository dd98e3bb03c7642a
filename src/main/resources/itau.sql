-- Tables of the TESTE dialect (names of the first column of BancoDados.mapa).
-- Tables filled by positional "insert into X values(...)" keep the order the services bind.
create table itarefas (id int primary key, operacao int, cnpj varchar(20), dealerId int, segmento varchar(20),
  codigo int, mensagem varchar, registros int, tempo int);
create table icores (id_tarefa int, id int, nome varchar(100));
create table icombustiveis (id_tarefa int, id int, nome varchar(100));
create table itransmissoes (id_tarefa int, id int, nome varchar(100));
create table imarcas (id_tarefa int, id int, nome varchar(100));
create table imodelos (id_tarefa int, id int, nome varchar(100), marcaId int);
create table iacessorios (id_tarefa int, id int, nome varchar(100), categoria varchar(100), disponivelCatalogo char(1));
create table iversoes (id_tarefa int, id int, nome varchar(100), marcaId int, modeloId int, anoInicial int, anoFinal int,
  emLinha char(1), fipeId varchar(20), molicarId int, precoZeroKm double precision);
create table iopcionais (id_tarefa int, id_versao int, id_acessorio int);
create table iprecos (id_tarefa int, versaoId int, anoModelo int, ufId varchar(2), zeroKm char(1), precoFipe double precision);
create table iprecos_uf (id_tarefa int, versaoId int, ufId varchar(2), anoModelo int, precoFipe double precision,
  totalAnuncios int, precoMinimo double precision, precoMaximo double precision, precoMedio double precision,
  hasMassaCritica char(1));
create table iplanos (id_tarefa int, dealerId int, id int, publishProviderId int, zeroKm char(1), priority1Qty int,
  priority2Qty int, priority3Qty int, priority4Qty int, priority5Qty int, feature1Qty int, feature2Qty int, feature3Qty int);
create table ianuncios (id_tarefa int, id int, trimId int, productionYear int, modelYear int, doors int, colorId int, km int,
  price double precision, priceResale double precision, fuelId int, plate varchar(10), text varchar(4000), dealerId int,
  lastUpdate varchar(20), creationDate varchar(20));
create table ileads (id_tarefa int, email varchar(100), dataUltimaInteracao varchar(20), dataHoraUltimaInteracao timestamp,
  anuncianteId int, cpf varchar(14), nome varchar(100), cidadeId int, hasFinanciamentoPreanalisado char(1), telefones varchar(250));
create table ileads_anuncio (id_tarefa int, email varchar(100), leadId int, data varchar(20), dataHora timestamp, anuncioId int,
  versaoId int, anoModelo int, placa varchar(10), precoVeiculo double precision, titulo varchar(250), mensagem varchar(250),
  preanaliseFinanciamento char(1), anuncianteId int);
create table ileads_financiamento (id_tarefa int, email varchar(100), data varchar(20), dataHora timestamp, anuncioId int,
  versaoId int, anoModelo int, placa varchar(10), precoVeiculo double precision, titulo varchar(250),
  entradaPretendida double precision, numeroParcelas int, valorParcela double precision, fichaFinanciamentoId int,
  propostaCredlineId int, completo char(1), fichaPreanalisada char(1), mensagem varchar(250), statusProposta varchar(50),
  hasCondicoesPretendidas char(1));
create table ileads_telefone (id_tarefa int, email varchar(100), telefone varchar(30));
create table ivendas (id_tarefa int, cpfCnpj varchar(14), tipoPessoa char(1), nome varchar(100), chassi varchar(17),
  marca varchar(50), modelo varchar(50), versao varchar(100), zeroKm char(1), dataVenda varchar(20), numeroNota int,
  valorVenda double precision, valorFinanciado double precision, cnpjFinanceira varchar(14), nomeFinanceira varchar(100));
